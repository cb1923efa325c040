/*
 * Shows a 客服 button in an application overlay window while the service runs, and opens customer
 * service in a browser when it is tapped. startFloatButton must come first: it stores the Activity
 * and starts the service, whose onCreate adds the button and whose onDestroy removes it. The
 * static instance lets closeIfExistInstance stop the service without a binding.
 */
package com.lunplayfloat.service;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.welrizo.tool.Welrizo_SDK;

/**
 * The floating button over the game; a tap opens customer service.
 */
public class FxService extends Service {
	private static FxService sInstance;
	/**
	 * Static so the service, which the system creates later, can read it; a tap uses whichever
	 * Activity was stored last.
	 */
	private static Activity sActivity;
	private WindowManager mWindowManager;
	private Button mFloatButton;

	public static void startFloatButton(Activity activity) {
		sActivity = activity;
		activity.startService(new Intent(activity, FxService.class));
	}

	/**
	 * Stops the running service, which takes the button away; does nothing when none runs.
	 */
	public static void closeIfExistInstance() {
		if (sInstance != null) {
			sInstance.stopSelf();
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		sInstance = this;
		mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		// The overlay type needs the draw-over-other-apps permission; FLAG_NOT_FOCUSABLE leaves
		// key input with the game underneath.
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
		params.gravity = Gravity.LEFT | Gravity.TOP;
		mFloatButton = new Button(this);
		mFloatButton.setText("客服");
		mFloatButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Welrizo_SDK.showCustomerServiceByBrowser(sActivity);
			}
		});
		mWindowManager.addView(mFloatButton, params);
	}

	@Override
	public void onDestroy() {
		// Removes the view added in onCreate before the instance is cleared, so no overlay
		// outlives the service.
		mWindowManager.removeView(mFloatButton);
		sInstance = null;
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
