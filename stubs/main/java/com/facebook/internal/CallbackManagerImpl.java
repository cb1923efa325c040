package com.facebook.internal;

import android.content.Intent;
import android.util.SparseArray;

import com.facebook.CallbackManager;

/**
 * Stand-in (Facebook SDK): the dialogs registered by their request codes.
 */
public class CallbackManagerImpl implements CallbackManager {
	private final SparseArray<FacebookDialogBase<?, ?>> dialogs = new SparseArray<>();

	void register(FacebookDialogBase<?, ?> dialog) {
		dialogs.put(dialog.requestCode, dialog);
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		FacebookDialogBase<?, ?> dialog = dialogs.get(requestCode);
		// Returns false with no further lookup, whereas Facebook's SDK also tries its statically
		// registered callbacks.
		if (dialog == null) {
			return false;
		}
		dialog.deliver(resultCode, data);
		return true;
	}
}
