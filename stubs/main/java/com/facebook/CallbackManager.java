package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

/**
 * Stand-in for Facebook's CallbackManager (a sign-in and social service): hands an activity
 * result to the callback that a dialog registered for its request.
 */
public interface CallbackManager {
	boolean onActivityResult(int requestCode, int resultCode, Intent data);

	class Factory {
		public static CallbackManager create() {
			return new CallbackManagerImpl();
		}
	}
}
