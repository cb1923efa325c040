package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for AppsFlyer's SDK (an ad-attribution service): each call logs its values under
 * the tag "AppsFlyer" and nothing is sent.
 */
public class AppsFlyerLib {
	private static final String TAG = "AppsFlyer";
	private static final AppsFlyerLib instance = new AppsFlyerLib();

	public static AppsFlyerLib getInstance() {
		return instance;
	}

	public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
		Log.i(TAG, "init " + devKey + (listener == null ? "" : " with listener"));
		return this;
	}

	public void start(Context context) {
		Log.i(TAG, "start " + context.getPackageName());
	}

	public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
		Log.i(TAG, "logEvent " + eventName + " " + eventValues);
	}
}
