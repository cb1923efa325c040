/*
 * Logs named in-app events to AppsFlyer. Every public method passes its own event name to send,
 * which builds the value map and logs it.
 */
package com.welrizo.tool;

import android.app.Activity;
import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.welrizo.base.WelrizoGameMSG;

import java.util.HashMap;
import java.util.Map;

/**
 * AppsFlyer in-app events; each carries the role and server ids that it is given and the
 * kept level.
 */
public class paySentToAppsflyer {
	public static void appflyerJueSeChuangJian(Context context, String role_id, String server_id) {
		send(context, "create_role", role_id, server_id);
	}

	public static void appflyerXinShouTongguo(Context context, String role_id, String server_id) {
		send(context, "af_tutorial_completion", role_id, server_id);
	}

	public static void gc_out(Context context, String role_id, String server_id) {
		send(context, "gc_out", role_id, server_id);
	}

	public static void appflyerJueSeLogin(Context context, String role_id, String server_id) {
		send(context, "af_login", role_id, server_id);
	}

	/**
	 * Null ids mean the event carries only af_level, no role or server keys.
	 */
	public static void appflyerJiaZanBefore(Context context) {
		send(context, "load_res_start", null, null);
	}

	public static void appflyerJiaZanAfter(Context context) {
		send(context, "load_res_end", null, null);
	}

	/**
	 * Takes ids from roleLogin's kept values, which stay empty strings if roleLogin has not run.
	 */
	public static void sendRoleBackAppfly(Activity activity) {
		send(activity, "role_back", WelrizoGameMSG.roleId, WelrizoGameMSG.serverId);
	}

	/**
	 * role_id alone decides whether the ids are added; a non-null role with a null server still
	 * puts server_id as null. af_level is added to every event.
	 */
	private static void send(Context context, String event, String role_id, String server_id) {
		Map<String, Object> values = new HashMap<String, Object>();
		if (role_id != null) {
			values.put("role_id", role_id);
			values.put("server_id", server_id);
		}
		values.put("af_level", WelrizoGameMSG.glevel);
		AppsFlyerLib.getInstance().logEvent(context, event, values);
	}
}
