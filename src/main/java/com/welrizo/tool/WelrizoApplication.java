package com.welrizo.tool;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class WelrizoApplication extends Application {
	/**
	 * The Volley queue of the whole SDK, made when the app starts.
	 */
	public static RequestQueue sQueue;

	@Override
	public void onCreate() {
		super.onCreate();
		sQueue = Volley.newRequestQueue(getApplicationContext());
	}
}
