package com.welrizo.view;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.lunplayfloat.service.ToastEx;

public class VolleyErrorHelper {
	/**
	 * Logs the error and tells the user whether the network is down or the server failed.
	 * Returns whether the network is up.
	 */
	public static boolean isNetworkConnectedandservice(Context context, String error) {
		Log.e("VolleyErrorHelper", error);
		ConnectivityManager mgrConn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = mgrConn == null ? null : mgrConn.getActiveNetworkInfo();
		boolean connected = info != null && info.isConnected();
		ToastEx.show(context, connected ? "服务器异常，请稍后再试" : "网络未连接，请检查网络");
		return connected;
	}
}
