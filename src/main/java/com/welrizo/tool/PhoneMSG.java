/*
 * Returns the app's own versionCode from its package info, or 0 when the lookup fails.
 */
package com.welrizo.tool;

import android.content.Context;
import android.content.pm.PackageManager;

public class PhoneMSG {
	public static int getAppVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return 0;
		}
	}
}
