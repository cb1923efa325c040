/*
 * Holds game, role and server values in static fields that every SDK class reads and writes. Empty
 * strings until login or roleLogin set them.
 */
package com.welrizo.base;

import android.content.Context;

import com.welrizo.tool.Welrizo_SDK;

/**
 * The game's values, kept for the whole SDK.
 */
public class WelrizoGameMSG {
	public static String fb_appid = "";
	public static String gameCode = "";
	public static String siteCode = "";
	public static String glevel = "";
	public static String gplus_client_id = "";
	public static boolean isFloatButtonVisible = true;
	public static String roleId = "";
	public static String roleName = "";
	public static String serverId = "";

	/**
	 * Stores the role fields that later AppsFlyer events, role_back included, read, then reports
	 * the login.
	 */
	public static void roleLogin(Context context, String playerid, String playername, String playerlv, String serverid) {
		roleId = playerid;
		roleName = playername;
		glevel = playerlv;
		serverId = serverid;
		Welrizo_SDK.appflyerJueSeLogin(context, playerid, serverid);
	}
}
