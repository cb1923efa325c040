package com.facebook.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

/**
 * Stand-in (Facebook SDK): show() starts Facebook's screen for result; the result comes back
 * through CallbackManager to the registered callback: RESULT_OK calls onSuccess,
 * RESULT_CANCELED onCancel, anything else onError.
 */
public abstract class FacebookDialogBase<CONTENT, RESULT> {
	private final Activity activity;
	final int requestCode;
	private FacebookCallback<RESULT> callback;

	protected FacebookDialogBase(Activity activity, int requestCode) {
		this.activity = activity;
		this.requestCode = requestCode;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<RESULT> callback) {
		this.callback = callback;
		((CallbackManagerImpl) callbackManager).register(this);
	}

	public void show(CONTENT content) {
		Intent intent = new Intent(activity, FacebookActivity.class);
		intent.putExtras(toBundle(content));
		activity.startActivityForResult(intent, requestCode);
	}

	protected abstract Bundle toBundle(CONTENT content);

	protected abstract RESULT newResult();

	/**
	 * The result intent's data is ignored here, whereas Facebook's SDK reads the share or request
	 * result from it.
	 */
	void deliver(int resultCode, Intent data) {
		if (callback == null) {
			return;
		}
		if (resultCode == Activity.RESULT_OK) {
			callback.onSuccess(newResult());
		} else if (resultCode == Activity.RESULT_CANCELED) {
			callback.onCancel();
		} else {
			callback.onError(new FacebookException("result code " + resultCode));
		}
	}
}
