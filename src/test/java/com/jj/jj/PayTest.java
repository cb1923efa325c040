/*
 * Robolectric tests of top-up through Platform against a stub publisher server: the channel grid,
 * an unpaid and a paid order, and a bill left from an earlier run. openPay and tapFirstChannel
 * drive the activity the way a user would and pass its result back to Platform, so each test can
 * check what the server got, what Unity was told and whether a bill is saved.
 */
package com.jj.jj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.lunplaygame.sdk.WelrizoPayForToGameActivity;
import com.welrizo.base.WelrizoGameMSG;
import com.welrizo.base.WelrizoUserMSG;
import com.welrizo.db.SharedPreferencesUtil;
import com.welrizo.stub.PublisherServer;
import com.welrizo.tool.MakeupBill;
import com.welrizo.view.WelrizoGetView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class PayTest extends SdkTest {
	private Platform platform;
	private Intent request;

	/** Logs in, starts a top-up of gold_6 and waits for the channel grid. */
	private WelrizoPayForToGameActivity openPay() throws Exception {
		platform = startPlatform();
		WelrizoGameMSG.gameCode = "JN"; // as a login leaves them
		WelrizoGameMSG.siteCode = "JNANDROID";
		WelrizoUserMSG.passport = "tom";
		// The four arguments arrive as itemCode, serverCode, param and glevel, as the pay.do check
		// spells out.
		platform.conversion("gold_6", "jn1", "order-77", "30");
		ShadowActivity.IntentForResult started = shadowOf(platform).getNextStartedActivityForResult();
		// Platform is expected to start top-up with request code 111.
		assertEquals(111, started.requestCode);
		request = started.intent;
		WelrizoPayForToGameActivity pay = Robolectric.buildActivity(WelrizoPayForToGameActivity.class, request).setup().get();
		GridView grid = pay.findViewById(WelrizoGetView.findViewIdByName(pay, "gv_pay"));
		// The channels arrive asynchronously; the stub lists three.
		await(() -> grid.getAdapter().getCount() == 3);
		return pay;
	}

	private void tapFirstChannel(WelrizoPayForToGameActivity pay) throws Exception {
		GridView grid = pay.findViewById(WelrizoGetView.findViewIdByName(pay, "gv_pay"));
		// Position 0 is the first channel, which the order check expects to be Google.
		grid.performItemClick(null, 0, 0);
		await(pay::isFinishing);
		// Hands the pay result back to Platform the way Android would on finish.
		shadowOf(platform).receiveResult(request, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
	}

	@Test
	public void gridShowsTheListedChannelsWithIcons() throws Exception {
		WelrizoPayForToGameActivity pay = openPay();
		assertEquals("JN JNANDROID", PublisherServer.last.get("mobile_store_cashFlow.jsp").get("gameCode") + " "
				+ PublisherServer.last.get("mobile_store_cashFlow.jsp").get("siteCode"));
		ListAdapter adapter = ((GridView) pay.findViewById(WelrizoGetView.findViewIdByName(pay, "gv_pay"))).getAdapter();
		String[] icons = { "tu_googleplay_01", "tu_mycard_tw_01", "paypal_01" };
		for (int i = 0; i < 3; i++) {
			View item = adapter.getView(i, null, null);
			assertEquals(PublisherServer.channels.get(i)[1], ((TextView) item.findViewById(WelrizoGetView.findViewIdByName(pay, "tv_item"))).getText());
			ImageView icon = item.findViewById(WelrizoGetView.findViewIdByName(pay, "iv_item"));
			// Each channel's icon is checked by the drawable id it was made from.
			assertEquals(WelrizoGetView.findDrawableIdByName(pay, icons[i]), shadowOf(icon.getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void unpaidConversionFails() throws Exception {
		// By default the stub answers pay.do as unpaid with msg 未付款, so no bill may be saved.
		tapFirstChannel(openPay());
		assertEquals("未付款", ShadowToast.getTextOfLatestToast());
		assertEquals("[SDKClient.OnConversionFailed()]", logs("Unity").toString());
		Map<String, String> order = PublisherServer.last.get("pay.do");
		assertEquals("Google gold_6 jn1 order-77 30 JN JNANDROID tom", String.join(" ", order.get("channel"), order.get("itemCode"), order.get("serverCode"),
				order.get("param"), order.get("glevel"), order.get("gameCode"), order.get("siteCode"), order.get("passport")));
		assertNull(SharedPreferencesUtil.getBill(platform));
	}

	@Test
	public void paidConversionSucceedsAndItsBillIsReported() throws Exception {
		// With a paid stub the bill is saved, reported to callback.jsp, and then cleared once
		// accepted, so the test waits for it to disappear.
		PublisherServer.paid = true;
		tapFirstChannel(openPay());
		assertEquals("储值成功", ShadowToast.getTextOfLatestToast());
		assertEquals("[SDKClient.OnConversionSuccess()]", logs("Unity").toString());
		await(() -> SharedPreferencesUtil.getBill(platform) == null);
		assertEquals("gold_6", PublisherServer.last.get("callback.jsp").get("itemCode"));
		assertNotEquals(null, PublisherServer.last.get("callback.jsp").get("orderId"));
	}

	@Test
	public void billSavedBeforeStartIsReportedThenCleared() throws Exception {
		// A bill saved before Platform starts is expected to be reported on start and cleared once
		// the server accepts it.
		MakeupBill bill = new MakeupBill();
		bill.values.put("orderId", "JN-old");
		SharedPreferencesUtil.saveBill(RuntimeEnvironment.getApplication(), bill);
		startPlatform();
		await(() -> SharedPreferencesUtil.getBill(RuntimeEnvironment.getApplication()) == null);
		assertEquals("JN-old", PublisherServer.last.get("callback.jsp").get("orderId"));
	}
}
