/*
 * Builds an AppsFlyer conversion listener whose four callbacks only log their data under this tag,
 * then initialises and starts the AppsFlyer SDK with it. Instance method, so callers make an
 * object first.
 */
package com.welrizo.tool;

import android.content.Context;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.welrizo.view.WelrizoGetView;

import java.util.Map;

public class appsflyer_control {
	static final String TAG = "appsflyer_control";

	/**
	 * Inits and starts AppsFlyer with the dev key of the string resource af_dev_key.
	 */
	public void callAppsFlyerOncreat(Context context) {
		AppsFlyerConversionListener listener = new AppsFlyerConversionListener() {
			@Override
			public void onConversionDataSuccess(Map<String, Object> conversionData) {
				Log.v(TAG, "onConversionDataSuccess:" + conversionData);
			}

			@Override
			public void onConversionDataFail(String error) {
				Log.v(TAG, "onConversionDataFail:" + error);
			}

			@Override
			public void onAppOpenAttribution(Map<String, String> attributionData) {
				Log.v(TAG, "onAppOpenAttribution:" + attributionData);
			}

			@Override
			public void onAttributionFailure(String error) {
				Log.v(TAG, "onAttributionFailure:" + error);
			}
		};
		// init must precede start; the dev key comes from a string resource looked up by name,
		// which fails when the app has no af_dev_key.
		AppsFlyerLib.getInstance().init(WelrizoGetView.findStringByName(context, "af_dev_key"), listener, context);
		AppsFlyerLib.getInstance().start(context);
	}
}
