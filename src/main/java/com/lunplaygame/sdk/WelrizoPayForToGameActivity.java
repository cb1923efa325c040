/*
 * Loads the game's payment channels into a grid, and on a tap posts an order with that channel
 * plus the itemCode, serverCode, param and glevel extras and the kept codes and passport. A 1000
 * reply carries an orderId; the order's values are then saved as a bill and reported before the
 * activity finishes. Other replies, bad JSON and failed requests go through fail, which toasts and
 * finishes.
 */
package com.lunplaygame.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lunplayfloat.service.ToastEx;
import com.welrizo.adapter.MyGridAdapter;
import com.welrizo.base.WelrizoGameMSG;
import com.welrizo.base.WelrizoUserMSG;
import com.welrizo.db.SharedPreferencesUtil;
import com.welrizo.entity.KeyValuePair;
import com.welrizo.tool.HttpConnUtil;
import com.welrizo.tool.LP_URL;
import com.welrizo.tool.MakeupBill;
import com.welrizo.view.WelrizoGetView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Top-up: shows the game's payment channels and posts the order for the one tapped. Returns
 * 1024 when paid, otherwise failure; always with extras.
 */
public class WelrizoPayForToGameActivity extends Activity {
	/**
	 * Filled once by the channel request; grid positions index it directly.
	 */
	private List<KeyValuePair> mList = new ArrayList<KeyValuePair>();
	private MyGridAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first so that leaving before paying, e.g. by back, still returns canceled with a
		// 取消储值 message.
		setResult(RESULT_CANCELED, result("取消储值"));
		setContentView(WelrizoGetView.findLayoutIdByName(this, "welrizo_pay"));
		GridView gridView = (GridView) findViewById(WelrizoGetView.findViewIdByName(this, "gv_pay"));
		mAdapter = new MyGridAdapter(this, mList);
		gridView.setAdapter(mAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				pay(mList.get(position).getKey());
			}
		});
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("gameCode", WelrizoGameMSG.gameCode);
		params.put("siteCode", WelrizoGameMSG.siteCode);
		HttpConnUtil.post(LP_URL.welrizo_getchannelpay, params, new HttpConnUtil.OnListener() {
			@Override
			public void onResponse(String res) {
				try {
					JSONArray arr = new JSONArray(res);
					for (int i = 0; i < arr.length(); i++) {
						JSONObject obj = arr.getJSONObject(i);
						// Each element needs string key and value fields; a missing one ends the
						// loop in the catch, and the adapter is not notified.
						mList.add(new KeyValuePair(obj.getString("key"), obj.getString("value")));
					}
					mAdapter.notifyDataSetChanged();
				} catch (JSONException e) {
					ToastEx.show(WelrizoPayForToGameActivity.this, "获取支付方式失败:" + res);
				}
			}

			@Override
			public void onFailure(String res) {
				ToastEx.show(WelrizoPayForToGameActivity.this, "获取支付方式失败:" + res);
			}
		});
	}

	private void pay(String channel) {
		Bundle extras = getIntent().getExtras();
		// Final because the reply callback copies these same values into the bill.
		final HashMap<String, String> params = new HashMap<String, String>();
		params.put("channel", channel);
		for (String key : new String[] { "itemCode", "serverCode", "param", "glevel" }) {
			// A key absent from the extras is stored as null.
			params.put(key, extras.getString(key));
		}
		params.put("gameCode", WelrizoGameMSG.gameCode);
		params.put("siteCode", WelrizoGameMSG.siteCode);
		params.put("passport", WelrizoUserMSG.passport);
		HttpConnUtil.post(LP_URL.welrizo_pay, params, new HttpConnUtil.OnListener() {
			@Override
			public void onResponse(String res) {
				try {
					JSONObject obj = new JSONObject(res);
					if (!"1000".equals(obj.optString("code"))) {
						fail(obj.optString("msg"));
						return;
					}
					// The bill is saved before it is reported, so if the report fails it stays
					// stored for a later send; saved bill holds every request value plus the
					// server's orderId.
					MakeupBill bill = new MakeupBill();
					bill.values.putAll(params);
					bill.values.put("orderId", obj.getString("orderId"));
					SharedPreferencesUtil.saveBill(WelrizoPayForToGameActivity.this, bill);
					bill.callbackParam(getApplication());
					// Success is returned without waiting for the bill report to be accepted.
					setResult(1024, result("储值成功"));
					finish();
				} catch (JSONException e) {
					fail("储值失败:" + res);
				}
			}

			@Override
			public void onFailure(String res) {
				fail("储值失败:" + res);
			}
		});
	}

	/**
	 * Ends a top-up attempt: toasts msg, returns canceled with msg as extra, finishes.
	 */
	private void fail(String msg) {
		ToastEx.show(this, msg);
		setResult(RESULT_CANCELED, result(msg));
		finish();
	}

	private Intent result(String msg) {
		return new Intent().putExtra("msg", msg);
	}
}
