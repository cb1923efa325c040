package com.facebook;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Facebook's SDK set-up (a sign-in and social service): each call logs under
 * the tag "Facebook".
 */
public final class FacebookSdk {
	public static void sdkInitialize(Context applicationContext) {
		Log.i("Facebook", "sdkInitialize " + applicationContext.getPackageName());
	}

	public static void setApplicationId(String applicationId) {
		Log.i("Facebook", "setApplicationId " + applicationId);
	}
}
