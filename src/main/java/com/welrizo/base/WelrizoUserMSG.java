package com.welrizo.base;

/**
 * The logged-in user, set by a successful login.
 */
public class WelrizoUserMSG {
	public static String passport = "";
}
