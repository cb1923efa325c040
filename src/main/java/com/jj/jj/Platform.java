/*
 * Connects a Unity game activity to the Welrizo login and payment SDK and to a few Android
 * services. Public methods start SDK activities, dialogs and event reports. SDK results come back
 * through onActivityResult, which forwards them to the Unity object "SDKClient" with
 * UnitySendMessage. The login request uses code 110 and payment uses 111, and onActivityResult
 * tells the two flows apart by these codes. onCreate sets mContext, which the network checks and
 * dialogs depend on, so onCreate must run before any of them.
 */
package com.jj.jj;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.widget.GameRequestDialog;
import com.welrizo.base.WelrizoGameMSG;
import com.welrizo.tool.Welrizo_SDK;
import com.lunplayfloat.service.ToastEx;
import com.lunplaygame.sdk.WelrizoLoginActivity;
import com.lunplaygame.sdk.WelrizoPayForToGameActivity;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class Platform extends UnityPlayerActivity {
	public final static String TAG = "haskey";
	private Context mContext = null;
	private ProgressDialog progressDialog = null;	
	public String siteCode = "JNANDROID";
	public String gameCode = "JN";
	public String glevel = "100";
	String serverCode = "jn1";
	public String itemCode = "gold_6";
	String roleId = "6001001";
    /**
     * These four login values stay empty until a login result is parsed successfully, and each
     * later login overwrites them.
     */
    String pnCode = "";
    String time = "";
    String passport = "";
    String ck = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Until this line runs, mContext is null and calls such as CheckNetworkConnect would throw
		// NullPointerException.
		mContext = this;
		
		Welrizo_SDK.initSDK(this,"YOUR_APP_ID");
	}

	@Override
	public void onDestroy() {
		// The floating button is stopped while the activity is still valid, before the superclass
		// tears it down.
		Welrizo_SDK.stopFloat(this);

		super.onDestroy();
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (null == data) {// 凭证为空，不合法
		    Toast.makeText(this, "数据不完整，请再次进入", Toast.LENGTH_SHORT).show();
		} else {
		    // 获取请求参数
		    Bundle bundle = data.getExtras();
        	// If the result has no extras, both branches below are skipped, and so is the call to
        	// super.
        	if (null == bundle) {
			    Toast.makeText(this, "数据不完整，请再次进入", Toast.LENGTH_SHORT).show();
        	}else{
        	    // Only a 110 request with a 1024 result is handled; any other result for the login
        	    // request is ignored without a message.
        	    if (requestCode == 110 && resultCode == 1024) {
                    try {
                        // Any missing key throws JSONException, and the catch swallows it. If
                        // "passport" is missing, pnCode and time already hold new values, but
                        // Unity receives none of the messages.
                        JSONObject obj = new JSONObject(bundle.getString("info"));
                        pnCode = obj.getString("pnCode");
                        time = obj.getString("time");
                        passport = obj.getString("passport");
                        ck = obj.getString("ck");
                        UnityPlayer.UnitySendMessage("SDKClient", "SetPNCode", pnCode);
                        UnityPlayer.UnitySendMessage("SDKClient", "SetTime", time);
                        UnityPlayer.UnitySendMessage("SDKClient", "SetPassport", passport);
                        UnityPlayer.UnitySendMessage("SDKClient", "SetCK", ck);

                        // The four setter messages are sent first, so they are queued before the
                        // login event that tells Unity the credentials are ready.
                        UnityPlayer.UnitySendMessage("SDKClient", "OnWelrizoLogin", "");
                        UnityPlayer.UnitySendMessage("SDKClient", "SetSDKVer", "1.31");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
        	    }

        	    if (requestCode == 111) {
        	        // Every result code other than 1024, including a cancelled payment, is
        	        // reported to Unity as OnConversionFailed.
        	        if (resultCode == 1024) {
            	        UnityPlayer.UnitySendMessage("SDKClient", "OnConversionSuccess", "");
            	        try {
            	            Toast.makeText(this, "储值成功", Toast.LENGTH_LONG).show();
            	        } catch (Exception e) {
            	            e.printStackTrace();
            	        }
        	        } else {
                        UnityPlayer.UnitySendMessage("SDKClient", "OnConversionFailed", "");
        	        }
        	    }
        	    // Reached only when both the Intent and its extras are non-null; a null result
        	    // returns early through the toast branches.
        	    super.onActivityResult(requestCode, resultCode, data);
        	}
		}
    }

    public void OnTutorialFinished(String serverid, String playerid)
    {
		Welrizo_SDK.appflyerXinShouTongguo(this, playerid, serverid);
	}
    
    /**
     * Returns true at the first network that is both Wi-Fi or mobile and connected. Other types,
     * or no system service, give false.
     */
    public boolean CheckNetworkConnect() {
        ConnectivityManager mgrConn = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;
             
        if (mgrConn != null) {
        	NetworkInfo[] infos = mgrConn.getAllNetworkInfo();
        	if (infos != null) { 
		        for (int i = 0; i < infos.length; i++) {
		            NetworkInfo info = infos[i];
		            if (info.getType() == ConnectivityManager.TYPE_WIFI && info.isConnected()) {
		                isConnected = true;
		                break;
		            }  else if (info.getType() == ConnectivityManager.TYPE_MOBILE && info.isConnected()) {
		                isConnected = true;
		    		    break;
                    }
		        }
        	}
        } 

        return isConnected;
	}
    
	/**
	 * This checks for a connected Wi-Fi network, not whether the radio is enabled, so Wi-Fi that
	 * is switched on but not connected gives false.
	 */
	public boolean IsWifiEnabled() {
		ConnectivityManager mgrConn = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        
        if (mgrConn != null) {
        	NetworkInfo[] infos = mgrConn.getAllNetworkInfo();
        	if (infos != null) { 
				for (int i = 0; i < infos.length; i++) {
					NetworkInfo info = infos[i];
					if (info.getType() == ConnectivityManager.TYPE_WIFI && info.isConnected()) {
						return true;
					}
				}
        	}
		}

		return false;
	}
	
	/**
	 * Runs on the UI thread and replaces any open progress dialog. The dialog cannot be cancelled
	 * by the user, so only CloseProgressDialog dismisses it.
	 */
	public void ShowProgressDialog(final String content) {		
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (null != progressDialog) {
					CloseProgressDialog();
				}
				progressDialog = new ProgressDialog(mContext);
				progressDialog.setMessage(content);
				progressDialog.setIndeterminate(false);
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.setCancelable(false);
				progressDialog.show();
			}
		});
	}

	/**
	 * Unlike ShowProgressDialog, this runs on the caller's thread. The null check makes repeated
	 * calls harmless.
	 */
	public void CloseProgressDialog() {
		if (null != progressDialog) {
			progressDialog.cancel();
			progressDialog = null;
		}
	}

	/**
	 * The left button is the negative button and the right button is the positive button. A click
	 * sends "left" or "right" to callback on target. With a null or empty callback nothing is
	 * sent, and dismissing the dialog by back press sends nothing either.
	 */
	public void ShowDialog(final String content, final String leftBtn, final String rightBtn, final String callback, final String target, final boolean cancelable) {	
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				builder.setTitle("");
				builder.setCancelable(cancelable);
				builder.setMessage(content);
				builder.setNegativeButton(leftBtn, new DialogInterface.OnClickListener() {							
					@Override
					public void onClick(DialogInterface dialog, int which) {		
						if (null != callback && callback.length() > 0) {
							UnityPlayer.UnitySendMessage(target, callback, "left");
						}
					}
				});			
				builder.setPositiveButton(rightBtn, new DialogInterface.OnClickListener(){								
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (null != callback && callback.length() > 0) {
							UnityPlayer.UnitySendMessage(target, callback, "right");
						}
					}
				});
				builder.create().show();	
			}
		});		
	}

    /**
     * Request code 110 ties the result to the login branch of onActivityResult.
     */
    public void loginWelrizo(){
        Bundle bundle = new Bundle();
        bundle.putString("siteCode",siteCode);
        bundle.putString("gameCode", gameCode);
        Intent intent = new Intent(this,WelrizoLoginActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 110);        
    }
    /**
     * Valid only when ck equals the MD5 of pnCode, time, the secret and passport, concatenated in
     * that order. A null or empty ck returns false without hashing.
     */
    private boolean verifyLoginFromCpServer(String pnCode, String time, String passport, String ck) {
        // 校验登录返回数据中的CK是否合法
        boolean result;
        if (TextUtils.isEmpty(ck)) {
            result = false;
        } else {
            String cpCk = MD5.getMD5(pnCode+time+"YOUR_CK_SECRET"+passport);
            UnityPlayer.UnitySendMessage("DebugUtil", "Log", "cpCk:" + cpCk);
            result = ck.equals(cpCk);
        }
        return result;
    }
    
    /**
     * The order id is passed as "param". Request code 111 routes the outcome to
     * OnConversionSuccess or OnConversionFailed.
     */
    public void conversion(String id , String serverid , String orderid , String playerlv){
   	 Bundle bundle = new Bundle();
		bundle.putString("itemCode",id);						
		bundle.putString("serverCode",serverid);				
		bundle.putString("param", orderid);	
		bundle.putString("glevel", playerlv);
        Intent intent = new Intent(this,WelrizoPayForToGameActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 111);
   }
    
    public void roleLogin(String playerid,String playername,String playerlv,String serverid){
    	WelrizoGameMSG.roleLogin(mContext, playerid, playername, playerlv, serverid);
    }
    /**
     * true starts the SDK floating button and false stops it; onDestroy also stops it.
     */
    public void showFloatButton(boolean show){
		if(show){
	    	Welrizo_SDK.startFloat(this);
		}else{
			Welrizo_SDK.stopFloat(this);
		}
	}
    /**
     * Each invite outcome only shows a toast; nothing is forwarded to Unity.
     */
    public void fbInivte(){
    	Welrizo_SDK.fbInivte(this,new FacebookCallback<GameRequestDialog.Result>() {

			@Override
			public void onCancel() {
				ToastEx.show(Platform.this, "邀请取消");
			}

			@Override
			public void onError(FacebookException error) {
				ToastEx.show(Platform.this, "邀请错误");
			}

			@Override
			public void onSuccess(GameRequestDialog.Result result) {
				ToastEx.show(Platform.this, "邀请成功");
			}
    		
    	});
    }
    public void bindPhone(){
    	Welrizo_SDK.bindPhone(this);
    }
    public void fbShare(){
    	Welrizo_SDK.fbShare(this);
    }
    /**
     * This method and the three below pass straight to the SDK, with this activity as the context.
     */
    public void upLevel(String lv){
    	Welrizo_SDK.upLevel(this,lv);
    }
    public void onLoadRes(){
    	Welrizo_SDK.appflyerJiaZanBefore(this);
    }
    public void onResLoaded(){
    	Welrizo_SDK.appflyerJiaZanAfter(this);
    }
    public void onCreateRole(String playerid, String serverid){
    	Welrizo_SDK.appflyerJueSeChuangJian(this, playerid, serverid);
    }
    /**
     * Free bytes on the data partition, as available blocks times block size. Both are long before
     * multiplying, so 1,000,000 blocks of 4096 bytes gives 4,096,000,000 without int overflow.
     */
    public long getAvailableInternalMemorySize() { 
        File path = Environment.getDataDirectory(); 
        StatFs stat = new StatFs(path.getPath()); 
        long blockSize = stat.getBlockSize(); 
        long availableBlocks = stat.getAvailableBlocks(); 
        return availableBlocks * blockSize; 
    } 	
}
