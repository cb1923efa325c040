package com.facebook.share.widget;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

/**
 * Stand-in for Facebook's share dialog (a sign-in and social service).
 */
public final class ShareDialog extends FacebookDialogBase<ShareLinkContent, Sharer.Result> {
	public ShareDialog(Activity activity) {
		super(activity, 0xface + 1);
	}

	@Override
	protected Bundle toBundle(ShareLinkContent content) {
		Bundle bundle = new Bundle();
		bundle.putString("link", String.valueOf(content.getContentUrl()));
		return bundle;
	}

	/**
	 * A success here gives an empty result, while Facebook's can carry the post id.
	 */
	@Override
	protected Sharer.Result newResult() {
		return new Sharer.Result();
	}
}
