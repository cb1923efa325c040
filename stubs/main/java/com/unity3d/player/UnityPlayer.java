package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine's player. A message that the game would receive is logged
 * as "object.method(message)" under the tag "Unity".
 */
public class UnityPlayer {
	public static void UnitySendMessage(String object, String method, String message) {
		Log.i("Unity", object + "." + method + "(" + message + ")");
	}
}
