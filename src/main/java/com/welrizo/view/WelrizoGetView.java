/*
 * Resolves resource ids by name and type in the app's own package, so layouts, views, drawables
 * and strings are found without compiled R references. An unknown name yields id 0;
 * findStringByName then fails inside getString, while the other methods return the 0.
 */
package com.welrizo.view;

import android.content.Context;

/**
 * Resources looked up by name in the app's package.
 */
public class WelrizoGetView {
	public static int findLayoutIdByName(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	public static int findViewIdByName(Context context, String name) {
		return context.getResources().getIdentifier(name, "id", context.getPackageName());
	}

	public static int findDrawableIdByName(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	public static String findStringByName(Context context, String name) {
		return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
	}
}
