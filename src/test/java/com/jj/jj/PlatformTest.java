package com.jj.jj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.welrizo.base.WelrizoGameMSG;
import com.welrizo.base.WelrizoUserMSG;
import com.welrizo.firebase.ParseJson;
import com.welrizo.stub.PublisherServer;
import com.sun.net.httpserver.HttpServer;
import com.welrizo.tool.HttpConnUtil;
import com.welrizo.tool.LP_URL;
import com.welrizo.tool.Welrizo_SDK;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlatformTest extends SdkTest {
	@Test
	public void startInitsAppsFlyerAndFacebook() {
		startPlatform();
		// Startup alone writes these two AppsFlyer lines, so tests that slice the AppsFlyer log
		// later skip entries 0 and 1.
		assertEquals("[init YOUR_AF_DEV_KEY with listener, start com.drarolin.tw]", logs("AppsFlyer").toString());
		assertEquals("[sdkInitialize com.drarolin.tw, setApplicationId YOUR_APP_ID]", logs("Facebook").toString());
		assertEquals("YOUR_APP_ID", WelrizoGameMSG.fb_appid);
	}

	@Test
	public void createRolePostsTheRoleAndLogsItsEvent() throws Exception {
		Platform platform = startPlatform();
		WelrizoGameMSG.gameCode = "JN";
		WelrizoUserMSG.passport = "tom";
		platform.onCreateRole("6001001", "jn1");
		await(() -> PublisherServer.last.containsKey("cleateRoleID.do"));
		// A TreeMap sorts the keys, so the expected text does not depend on HashMap order.
		assertEquals("{gameCode=JN, language=zh_TW, os=android, packageName=com.drarolin.tw, passport=tom, roleID=6001001, serverCode=jn1, versionNumber=1}",
				new java.util.TreeMap<>(PublisherServer.last.get("cleateRoleID.do")).toString());
		assertTrue(logs("AppsFlyer").contains("logEvent create_role {af_level=, role_id=6001001, server_id=jn1}"));
	}

	@Test
	public void refusedRoleCreationIsToldToTheUser() throws Exception {
		Platform platform = startPlatform(); // no gameCode before a login: the server refuses
		platform.onCreateRole("6001001", "jn1");
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("服务器异常，请稍后再试", ShadowToast.getTextOfLatestToast());
		// With no active network the call stops at the connectivity check; await matches the exact
		// text because the earlier toast is still the latest one.
		shadowOf((ConnectivityManager) platform.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		platform.onCreateRole("6001001", "jn1");
		await(() -> "网络未连接，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void gameEventsReachAppsFlyer() {
		Platform platform = startPlatform();
		platform.roleLogin("6001001", "Tom", "12", "jn1");
		platform.upLevel("");
		// An empty level is refused with a toast and leaves glevel at the 12 that roleLogin
		// stored.
		assertEquals("等级不能为空", ShadowToast.getTextOfLatestToast());
		assertEquals("12", WelrizoGameMSG.glevel);
		platform.upLevel("13");
		platform.OnTutorialFinished("jn1", "6001001");
		platform.onLoadRes();
		platform.onResLoaded();
		Welrizo_SDK.gc_out(platform, "6001001", "jn1");
		// Entries 2 to 6 hold the five events in call order; upLevel("13") adds no entry of its
		// own, yet the events after it report level 13.
		assertEquals("[logEvent af_login {af_level=12, role_id=6001001, server_id=jn1}, "
				+ "logEvent af_tutorial_completion {af_level=13, role_id=6001001, server_id=jn1}, "
				+ "logEvent load_res_start {af_level=13}, logEvent load_res_end {af_level=13}, "
				+ "logEvent gc_out {af_level=13, role_id=6001001, server_id=jn1}]",
				logs("AppsFlyer").subList(2, 7).toString());
	}

	@Test
	public void networkChecks() {
		Platform platform = startPlatform();
		ConnectivityManager manager = (ConnectivityManager) platform.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Robolectric's default active network is a connected mobile one, so the device counts as
		// connected but not on Wi-Fi.
		assertTrue(platform.CheckNetworkConnect());
		assertFalse(platform.IsWifiEnabled());
		// With the mobile entry disconnected no network counts as connected; adding a connected
		// Wi-Fi entry then makes both checks true.
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(platform.CheckNetworkConnect());
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(platform.CheckNetworkConnect());
		assertTrue(platform.IsWifiEnabled());
	}

	@Test
	public void dialogButtonsAnswerTheUnityTarget() {
		Platform platform = startPlatform();
		platform.ShowDialog("退出游戏？", "取消", "确定", "OnExit", "GameRoot", true);
		// The dialog only appears once the main looper runs, so getLatestDialog needs this idle.
		shadowOf(platform.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(platform.getMainLooper()).idle();
		// The negative button answers "left" and the positive one "right", each to the object and
		// method passed to ShowDialog.
		assertEquals("[GameRoot.OnExit(left), GameRoot.OnExit(right)]", logs("Unity").toString());

		platform.ShowProgressDialog("加载中");
		shadowOf(platform.getMainLooper()).idle();
		assertTrue(ShadowProgressDialog.getLatestDialog().isShowing());
		platform.CloseProgressDialog();
		// No idle is needed here, because closing takes effect within the call.
		assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
	}

	@Test
	public void availableInternalMemory() {
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 20, 10);
		// With 10 available blocks registered and the shadow's 4096-byte blocks, the expected size
		// is 10 × 4096 = 40960 bytes.
		assertEquals(10L * 4096, startPlatform().getAvailableInternalMemorySize());
	}

	@Test
	public void customerServiceOpensInTheBrowser() {
		Platform platform = startPlatform();
		WelrizoGameMSG.gameCode = "JN";
		WelrizoGameMSG.siteCode = "JNANDROID";
		Welrizo_SDK.showCustomerServiceByBrowser(platform);
		Intent intent = shadowOf(platform).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://appsmobile.publisher.example/service/index_v2.jsp?&gameCode=JN&siteCode=JNANDROID&packageName=com.drarolin.tw"
				+ "&isIPGame=n&os=android&todo=Redirect&language=zh_TW&scheme=https", intent.getDataString());
	}

	@Test
	public void parseJsonReadsTheShippedSettings() {
		Map<String, String> map = ParseJson.resolve(startPlatform());
		assertEquals("{ApiKey=PLACEHOLDER_API_KEY, ApplicationId=1:000000000000:android:0000000000000000, "
				+ "DatabaseUrl=https://placeholder-project.firebaseio.com, GcmSenderId=000000000000, "
				+ "ProjectId=placeholder-project, StorageBucket=placeholder-project.appspot.com}", new java.util.TreeMap<>(map).toString());
		// Besides returning the map, resolve fills WelrizoGameMSG.gplus_client_id from the same
		// settings.
		assertEquals("000000000000-placeholder.apps.googleusercontent.com", WelrizoGameMSG.gplus_client_id);
	}

	@Test
	public void httpPostAnsweredRefusedAndRedirected() throws Exception {
		HttpServer server = PublisherServer.start();
		server.createContext("/moved", exchange -> {
			exchange.getResponseHeaders().add("Location", LP_URL.welrizo_login + "gameCode=JN");
			exchange.sendResponseHeaders(302, -1);
			exchange.close();
		});
		final List<String> results = new ArrayList<>();
		HttpConnUtil.OnListener listener = new HttpConnUtil.OnListener() {
			@Override
			public void onResponse(String res) {
				results.add(res);
			}

			@Override
			public void onFailure(String res) {
				results.add("failure " + res);
			}
		};
		HashMap<String, String> params = new HashMap<>();
		params.put("loginName", "tom");
		params.put("password", "secret");
		params.put("siteCode", "JNANDROID");
		HttpConnUtil.post(LP_URL.welrizo_login, params, listener);
		await(() -> results.size() == 1);
		// The 302 points to the login page, and its query supplies gameCode; the second result and
		// the recorded values show that the redirect was followed with the form values kept.
		HttpConnUtil.post("http://127.0.0.1:" + server.getAddress().getPort() + "/moved", params, listener);
		await(() -> results.size() == 2);
		assertEquals("failure responseCode:400", results.get(0));
		assertTrue(results.get(1), results.get(1).contains("\"passport\":\"tom\""));
		assertEquals("JN", PublisherServer.last.get("login.do").get("gameCode"));
	}
}
