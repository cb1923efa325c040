package com.facebook.share.widget;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.model.GameRequestContent;

/**
 * Stand-in for Facebook's game request dialog, which sends invitations (a sign-in and social
 * service).
 */
public class GameRequestDialog extends FacebookDialogBase<GameRequestContent, GameRequestDialog.Result> {
	public GameRequestDialog(Activity activity) {
		super(activity, 0xface + 2);
	}

	@Override
	protected Bundle toBundle(GameRequestContent content) {
		Bundle bundle = new Bundle();
		bundle.putString("message", content.getMessage());
		return bundle;
	}

	/**
	 * A success here carries no request id or recipients, unlike Facebook's.
	 */
	@Override
	protected Result newResult() {
		return new Result();
	}

	public static final class Result {
	}
}
