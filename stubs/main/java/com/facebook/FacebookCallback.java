package com.facebook;

/**
 * Stand-in for Facebook's result callback (a sign-in and social service).
 */
public interface FacebookCallback<RESULT> {
	void onSuccess(RESULT result);

	void onCancel();

	void onError(FacebookException error);
}
