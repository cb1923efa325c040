package com.welrizo.tool;

import android.app.Application;
import android.util.Log;

import com.welrizo.db.SharedPreferencesUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * A paid order's values, reported to the server until it accepts them.
 */
public class MakeupBill {
	static final String TAG = "MakeupBill";
	public HashMap<String, String> values = new HashMap<String, String>();

	/**
	 * Reports the bill; once the server accepts it the saved bill is cleared, otherwise it is
	 * sent again at the next start.
	 */
	public void callbackParam(final Application application) {
		HttpConnUtil.post(LP_URL.welrizo_getgoogleback, values, new HttpConnUtil.OnListener() {
			@Override
			public void onResponse(String res) {
				try {
					if ("1000".equals(new JSONObject(res).optString("code"))) {
						SharedPreferencesUtil.clearBill(application);
						return;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				Log.v(TAG, "补单未被接受:" + res);
			}

			@Override
			public void onFailure(String res) {
				Log.v(TAG, "补单失败:" + res);
			}
		});
	}
}
