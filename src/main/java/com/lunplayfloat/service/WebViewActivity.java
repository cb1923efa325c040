/*
 * Fills the screen with a JavaScript-enabled WebView; only the BINDPHONE type loads a page, with
 * the kept game, site and passport values as query parameters, so any other type leaves the view
 * blank.
 */
package com.lunplayfloat.service;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welrizo.base.WelrizoGameMSG;
import com.welrizo.base.WelrizoUserMSG;
import com.welrizo.tool.LP_URL;

/**
 * Shows a publisher page; type BINDPHONE is the bind-phone page of the logged-in user.
 */
public class WebViewActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps links loading inside this view instead of a browser.
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		if ("BINDPHONE".equals(getIntent().getStringExtra("type"))) {
			webView.loadUrl(LP_URL.BIND_PHONE + "?gameCode=" + WelrizoGameMSG.gameCode + "&siteCode=" + WelrizoGameMSG.siteCode
					+ "&passport=" + WelrizoUserMSG.passport);
		}
	}
}
