/*
 * Robolectric tests of account login through Platform: the login activity is driven with typed
 * fields and a button click against a stub publisher server, its result is handed back to
 * Platform, and the checks cover what was posted, what was stored and what Unity was told.
 */
package com.jj.jj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.lunplaygame.sdk.WelrizoLoginActivity;
import com.welrizo.base.WelrizoUserMSG;
import com.welrizo.stub.PublisherServer;
import com.welrizo.view.WelrizoGetView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import org.json.JSONObject;

import java.util.Map;

public class LoginTest extends SdkTest {
	private Platform platform;
	private Intent request;

	/**
	 * Keeps platform and request in fields so each test can pass the login result back to Platform
	 * afterwards.
	 */
	private WelrizoLoginActivity openLogin(String account, String password) {
		platform = startPlatform();
		platform.loginWelrizo();
		ShadowActivity.IntentForResult started = shadowOf(platform).getNextStartedActivityForResult();
		// Platform is expected to start login with request code 110.
		assertEquals(110, started.requestCode);
		request = started.intent;
		WelrizoLoginActivity login = Robolectric.buildActivity(WelrizoLoginActivity.class, request).setup().get();
		((EditText) login.findViewById(WelrizoGetView.findViewIdByName(login, "et_account"))).setText(account);
		((EditText) login.findViewById(WelrizoGetView.findViewIdByName(login, "et_password"))).setText(password);
		login.findViewById(WelrizoGetView.findViewIdByName(login, "btn_login")).performClick();
		return login;
	}

	@Test
	public void loginHandsTheUserToUnity() throws Exception {
		// The password mixes &, =, a space and a non-ASCII character, so its arrival unchanged at
		// the stub shows the form encoding holds.
		WelrizoLoginActivity login = openLogin("tom", "se&c=r t密");
		// The reply comes back asynchronously, so the test waits until the activity finishes.
		await(login::isFinishing);
		Map<String, String> sent = PublisherServer.last.get("login.do");
		assertEquals("tom se&c=r t密 JNANDROID JN", sent.get("loginName") + " " + sent.get("password") + " " + sent.get("siteCode") + " " + sent.get("gameCode"));
		assertEquals("tom", WelrizoUserMSG.passport);
		assertEquals(1024, shadowOf(login).getResultCode());
		JSONObject info = new JSONObject(shadowOf(login).getResultIntent().getStringExtra("info"));
		assertEquals("tom", info.getString("passport"));
		// Passing the 1024 result to Platform is expected to produce these Unity calls, in this
		// order, built from fields of the info JSON.
		shadowOf(platform).receiveResult(request, 1024, shadowOf(login).getResultIntent());
		assertEquals("[SDKClient.SetPNCode(" + info.getString("pnCode") + "), SDKClient.SetTime(" + info.getString("time")
				+ "), SDKClient.SetPassport(tom), SDKClient.SetCK(" + info.getString("ck")
				+ "), SDKClient.OnWelrizoLogin(), SDKClient.SetSDKVer(1.31)]", logs("Unity").toString());
	}

	@Test
	public void emptyFieldSendsNothingAndBackGivesNoData() throws Exception {
		WelrizoLoginActivity login = openLogin("tom", "");
		// An empty password stops at the toast: no finish and no request.
		assertEquals("账号和密码不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		assertNull(PublisherServer.last.get("login.do"));
		// Back with no result set returns RESULT_CANCELED with no data, which Platform is expected
		// to report as incomplete data without calling Unity.
		login.onBackPressed();
		assertTrue(login.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(login).getResultCode());
		shadowOf(platform).receiveResult(request, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
		assertEquals("数据不完整，请再次进入", ShadowToast.getTextOfLatestToast());
		assertTrue(logs("Unity").isEmpty());
	}
}
