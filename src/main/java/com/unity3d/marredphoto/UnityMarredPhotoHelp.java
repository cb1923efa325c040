/*
 * Unity player activity that records its latest created instance in a static field and offers a
 * static entry point that opens WebViewActivity with request extras. Callers from Unity pass their
 * own activity, which is also held weakly for later static access.
 */
package com.unity3d.marredphoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.unity3d.player.UnityPlayerActivity;

import java.lang.ref.WeakReference;

public class UnityMarredPhotoHelp extends UnityPlayerActivity {
	
	public static final String IMAGE_UNSPECIFIED = "image/*";
	public static final String DATA_URL = "/data/data/";
	
	public static final int NONE = 0;
	
	public static final int PHOTOHRAPH = 1;
	
	public static final int PHOTOZOOM = 2;
	
	public static final int PHOTORESOULT = 3;
	
	ImageView imageView = null;
	
	/**
	 * Weak references stay null until TakePhoto runs, and they do not keep a finished activity
	 * from being garbage collected.
	 */
	static WeakReference<Context> mContext = null;
    
    static WeakReference<Activity> mActivity = null;
	
	public static String FILE_NAME = "image.png";
	
	public static String PACKEG_Name = "com.gamepub.shjp.g";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Replaced on each creation, so it always points at the most recently created instance,
		// held strongly.
		mTActivity = this;
	}
	
	static Activity mTActivity = null;
	
	/**
	 * Opens WebViewActivity from the given activity, passing type, cardid and packName as extras;
	 * the activity is also kept weakly in mContext and mActivity for later static use.
	 */
	public static void TakePhoto(String type,String packName,int cardid,Activity activity){
		 mContext = new WeakReference<Context>(activity);
         mActivity = new WeakReference<Activity>(activity);
         Intent intent = new Intent(activity,
                 WebViewActivity.class);
         // The extras are read back by WebViewActivity under these exact keys.
         intent.putExtra("type", type);
         intent.putExtra("cardid", cardid);
         intent.putExtra("packName", packName);
         activity.startActivity(intent);
	}
}
