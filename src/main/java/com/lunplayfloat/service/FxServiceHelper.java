/*
 * Hosts one Facebook dialog at a time: onCreate reads the type extra and shows the share or
 * game-request dialog, and onActivityResult passes the dialog's result to this activity's
 * CallbackManager and finishes. The static callbacks must be set before a ...callback type starts
 * the helper, because they are read once, when the dialog registers.
 */
package com.lunplayfloat.service;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;
import com.welrizo.base.WelrizoGameMSG;
import com.welrizo.tool.LP_URL;

/**
 * Shows Facebook's share or invite dialog, picked by the "type" extra; the ...callback types
 * hand Facebook's result to the callback that Welrizo_SDK stored.
 */
public class FxServiceHelper extends Activity {
	public static FacebookCallback<Sharer.Result> sFbShareCallback;
	public static FacebookCallback<GameRequestDialog.Result> sFbInivteCallback;
	private CallbackManager callbackManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		callbackManager = CallbackManager.Factory.create();
		String type = getIntent().getStringExtra("type");
		// Plain fbshare and fbinvite register nothing, so their outcome reaches no callback; the
		// helper still finishes when the result comes back.
		if ("fbshare".equals(type) || "fbsharecallback".equals(type)) {
			ShareDialog shareDialog = new ShareDialog(this);
			if ("fbsharecallback".equals(type)) {
				shareDialog.registerCallback(callbackManager, sFbShareCallback);
			}
			String link = LP_URL.getfbsharainfo + "gameCode=" + WelrizoGameMSG.gameCode + "&siteCode=" + WelrizoGameMSG.siteCode;
			shareDialog.show(new ShareLinkContent.Builder().setContentUrl(Uri.parse(link)).build());
		} else if ("fbinvite".equals(type) || "fbinvitecallback".equals(type)) {
			GameRequestDialog requestDialog = new GameRequestDialog(this);
			if ("fbinvitecallback".equals(type)) {
				requestDialog.registerCallback(callbackManager, sFbInivteCallback);
			}
			requestDialog.show(new GameRequestContent.Builder().setMessage("快来和我一起玩吧！").build());
		} else {
			// An absent or unknown type shows no dialog and ends at once.
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Without this forward the registered callback would never learn the dialog's outcome.
		callbackManager.onActivityResult(requestCode, resultCode, data);
		// Finishes after any result, cancel included, so the helper never stays open once its
		// dialog is done.
		finish();
	}
}
