/*
 * Robolectric tests of the floating customer-service button, the Facebook share and invite helper,
 * and the bind-phone page, each driven from a Platform activity started by SdkTest. Each test
 * catches the service or activity Platform starts, builds it from that intent, and where Facebook
 * would answer it feeds a result back, then asserts on toasts, callbacks, loaded URLs and logged
 * lines.
 */
package com.jj.jj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.lunplayfloat.service.FxService;
import com.lunplayfloat.service.FxServiceHelper;
import com.lunplayfloat.service.WebViewActivity;
import com.welrizo.base.WelrizoGameMSG;
import com.welrizo.base.WelrizoUserMSG;
import com.welrizo.tool.Welrizo_SDK;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

public class FloatTest extends SdkTest {
	@Test
	public void floatButtonAppearsAndGoes() {
		Platform platform = startPlatform();
		platform.showFloatButton(false);
		// Hiding a button that was never shown starts no service.
		assertNull(shadowOf(platform).getNextStartedService());
		platform.showFloatButton(true);
		// create() runs onCreate, which adds the button to the window manager.
		ServiceController<FxService> service = Robolectric.buildService(FxService.class, shadowOf(platform).getNextStartedService()).create();
		ShadowWindowManagerImpl windows = Shadow.extract(service.get().getSystemService(Context.WINDOW_SERVICE));
		// The button is expected at index 1, after one view already there; the last assertion
		// checks only that earlier view remains.
		Button button = (Button) windows.getViews().get(1);
		assertEquals("客服", button.getText());
		// Showing the button is expected to have logged role_back as the third AppsFlyer line.
		assertTrue(logs("AppsFlyer").get(2).startsWith("logEvent role_back"));
		button.performClick();
		// A tap goes through Welrizo_SDK and is expected to start an ACTION_VIEW intent, i.e. a
		// browser.
		assertEquals(Intent.ACTION_VIEW, shadowOf(platform).getNextStartedActivity().getAction());
		platform.showFloatButton(false);
		// stopSelf does not run onDestroy under Robolectric, so destroy() is called to check the
		// view removal.
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
		service.destroy();
		assertEquals(1, windows.getViews().size());
	}

	/** Opens the FxServiceHelper that the platform started. */
	private FxServiceHelper openHelper(Platform platform) {
		// Builds and runs onCreate of the helper Platform just started.
		return Robolectric.buildActivity(FxServiceHelper.class, shadowOf(platform).getNextStartedActivity()).setup().get();
	}

	@Test
	public void inviteResultsAreToldToTheUser() {
		Platform platform = startPlatform();
		String[] toasts = { "邀请成功", "邀请取消", "邀请错误" };
		// Code 2 is neither RESULT_OK (-1) nor RESULT_CANCELED (0), so it is expected to be
		// reported as an error.
		int[] results = { Activity.RESULT_OK, Activity.RESULT_CANCELED, 2 };
		for (int i = 0; i < 3; i++) {
			platform.fbInivte();
			FxServiceHelper helper = openHelper(platform);
			// The game-request dialog starts an activity for result from the helper; its message
			// extra carries the invite text.
			ShadowActivity.IntentForResult facebook = shadowOf(helper).getNextStartedActivityForResult();
			assertEquals("快来和我一起玩吧！", facebook.intent.getStringExtra("message"));
			// Delivers the result back, so onActivityResult forwards it and finishes the helper.
			shadowOf(helper).receiveResult(facebook.intent, results[i], new Intent());
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
			assertTrue(helper.isFinishing());
		}
	}

	@Test
	public void shareLinksTheGamesSharePage() {
		Platform platform = startPlatform();
		WelrizoGameMSG.gameCode = "JN";
		WelrizoGameMSG.siteCode = "JNANDROID";
		platform.fbShare();
		FxServiceHelper helper = openHelper(platform);
		ShadowActivity.IntentForResult facebook = shadowOf(helper).getNextStartedActivityForResult();
		// Expected link is the share-page base plus gameCode and siteCode in that order.
		assertEquals("https://appsmobile.publisher.example/fbshare/index.jsp?gameCode=JN&siteCode=JNANDROID", facebook.intent.getStringExtra("link"));
		// Plain fbShare registers no callback, yet the helper still finishes.
		shadowOf(helper).receiveResult(facebook.intent, Activity.RESULT_OK, null);
		assertTrue(helper.isFinishing());

		final List<String> told = new ArrayList<>();
		// Passing a callback selects the fbsharecallback type, so the registered callback is
		// expected to get exactly one onSuccess for RESULT_OK with null data.
		Welrizo_SDK.fbShare(platform, new FacebookCallback<Sharer.Result>() {
			@Override
			public void onSuccess(Sharer.Result result) {
				told.add("success");
			}

			@Override
			public void onCancel() {
				told.add("cancel");
			}

			@Override
			public void onError(FacebookException error) {
				told.add("error");
			}
		});
		helper = openHelper(platform);
		shadowOf(helper).receiveResult(shadowOf(helper).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		assertEquals("[success]", told.toString());
	}

	@Test
	public void bindPhoneNeedsALogin() {
		Platform platform = startPlatform();
		WelrizoGameMSG.gameCode = "JN";
		platform.bindPhone();
		// With no site code or passport yet, bindPhone only logs a message and starts nothing.
		assertNull(shadowOf(platform).getNextStartedActivity());
		assertEquals("[请先登录,再调用bindPhone()方法]", logs("Welrizo_SDK").toString());

		WelrizoGameMSG.siteCode = "JNANDROID";
		WelrizoUserMSG.passport = "tom";
		platform.bindPhone();
		WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(platform).getNextStartedActivity()).setup().get();
		// The WebView is the only child of the content frame, so it is at index 0.
		WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("http://gc.publisher.example/ac/bindPhone/index.html?gameCode=JN&siteCode=JNANDROID&passport=tom", shadowOf(web).getLastLoadedUrl());
	}
}
