package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for the Unity engine's activity, which the game's player would fill.
 * Here it is a plain Activity, so that Platform runs without the engine.
 */
public class UnityPlayerActivity extends Activity {
}
