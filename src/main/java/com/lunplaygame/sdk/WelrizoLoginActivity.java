/*
 * Reads the site and game codes from the starting intent into WelrizoGameMSG, then posts the
 * trimmed account and password with them to the login endpoint. A reply whose code is 1000 stores
 * the passport before finishing. Any other reply, unparsable JSON or a failed request only shows a
 * toast and leaves the screen open for another try.
 */
package com.lunplaygame.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lunplayfloat.service.ToastEx;
import com.welrizo.base.WelrizoGameMSG;
import com.welrizo.base.WelrizoUserMSG;
import com.welrizo.tool.HttpConnUtil;
import com.welrizo.tool.LP_URL;
import com.welrizo.view.WelrizoGetView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Account login. On success it returns 1024 with the server's answer as "info".
 */
public class WelrizoLoginActivity extends Activity {
	private EditText etAccount;
	private EditText etPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Overwrites the SDK-wide codes, which later requests read; a missing extra sets them to
		// null.
		WelrizoGameMSG.siteCode = getIntent().getStringExtra("siteCode");
		WelrizoGameMSG.gameCode = getIntent().getStringExtra("gameCode");
		setContentView(WelrizoGetView.findLayoutIdByName(this, "welrizo_login"));
		etAccount = (EditText) findViewById(WelrizoGetView.findViewIdByName(this, "et_account"));
		etPassword = (EditText) findViewById(WelrizoGetView.findViewIdByName(this, "et_password"));
		findViewById(WelrizoGetView.findViewIdByName(this, "btn_login")).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				login();
			}
		});
	}

	/**
	 * Trimming comes before the empty check, so an all-spaces entry counts as empty and nothing is
	 * posted.
	 */
	private void login() {
		String account = etAccount.getText().toString().trim();
		String password = etPassword.getText().toString().trim();
		if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
			ToastEx.show(this, "账号和密码不能为空");
			return;
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("loginName", account);
		params.put("password", password);
		params.put("siteCode", WelrizoGameMSG.siteCode);
		params.put("gameCode", WelrizoGameMSG.gameCode);
		HttpConnUtil.post(LP_URL.welrizo_login, params, new HttpConnUtil.OnListener() {
			@Override
			public void onResponse(String res) {
				try {
					JSONObject obj = new JSONObject(res);
					// optString gives an empty string for a missing code, so such a reply counts
					// as rejected and its msg, possibly empty, is toasted.
					if (!"1000".equals(obj.optString("code"))) {
						ToastEx.show(WelrizoLoginActivity.this, obj.optString("msg"));
						return;
					}
					// getString throws when passport is absent, so a 1000 reply without it lands
					// in the catch and the activity does not finish.
					WelrizoUserMSG.passport = obj.getString("passport");
					Intent data = new Intent();
					// The whole raw reply goes back to the caller, not just the passport.
					data.putExtra("info", res);
					setResult(1024, data);
					finish();
				} catch (JSONException e) {
					ToastEx.show(WelrizoLoginActivity.this, "登录失败:" + res);
				}
			}

			@Override
			public void onFailure(String res) {
				ToastEx.show(WelrizoLoginActivity.this, "登录失败:" + res);
			}
		});
	}
}
