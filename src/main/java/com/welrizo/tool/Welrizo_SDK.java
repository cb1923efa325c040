/*
 * Static entry points that a game calls for setup, Facebook sharing and invites, the floating
 * button, phone binding, customer service and role events. Facebook actions start the
 * FxServiceHelper activity with a "type" extra, and the callback overloads first store their
 * callback in a static field of FxServiceHelper for that activity to read. Role and tutorial
 * events go to paySentToAppsflyer inside try/catch blocks that only print failures. Role creation
 * is also posted to LP_URL.roleCreate through the shared Volley queue.
 */
package com.welrizo.tool;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.widget.GameRequestDialog;
import com.welrizo.base.WelrizoGameMSG;
import com.welrizo.base.WelrizoUserMSG;
import com.welrizo.db.SharedPreferencesUtil;
import com.welrizo.view.WelrizoGetView;
import com.welrizo.view.VolleyErrorHelper;
import com.lunplayfloat.service.FxService;
import com.lunplayfloat.service.FxServiceHelper;
import com.lunplayfloat.service.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

public class Welrizo_SDK {
	static final String TAG = "Welrizo_SDK";
	public static void initSDK(Activity act,String facebookid) {

		// AppsFlyer starts first, then Facebook, where sdkInitialize runs before setApplicationId
		// and the id is kept in WelrizoGameMSG.fb_appid.
		new appsflyer_control().callAppsFlyerOncreat(act.getApplicationContext());

		FacebookSdk.sdkInitialize(act.getApplicationContext());
		FacebookSdk.setApplicationId(facebookid);
		WelrizoGameMSG.fb_appid  = facebookid;

		// If SharedPreferencesUtil returns a stored MakeupBill, its callbackParam runs with the
		// Application; with none stored, initialization ends here.
		MakeupBill bill = SharedPreferencesUtil.getBill(act.getApplication());     
		if(bill != null) {       
			bill.callbackParam(act.getApplication());
		}


	}

	/**
	 * Starts FxServiceHelper with type "fbshare"; unlike the overload below, no callback is
	 * stored.
	 */
	public static void fbShare(Activity activity) {
		if(activity == null) {
			Log.v(TAG,"调用fbShare()方法参数activity为null");
			return;
		}
		Intent intent = new Intent(activity,FxServiceHelper.class);
		intent.putExtra("type", "fbshare");
		activity.startActivity(intent);
	}
	public static void fbShare(Activity activity,FacebookCallback<Sharer.Result> call) {
		if(activity == null) {
			Log.v(TAG,"调用fbShare()方法参数activity为null");
			return;
		}
		Log.v(TAG,"调用fbShare()方法参数callback"+(call==null?"为null":"不为null"));
		// The callback is set before the activity starts so FxServiceHelper can find it; a null
		// call is stored too and replaces any earlier callback.
		FxServiceHelper.sFbShareCallback = call;
		Intent intent = new Intent(activity,FxServiceHelper.class);
		intent.putExtra("type", "fbsharecallback");
		activity.startActivity(intent);      
	}
	public static void fbInivte(Activity activity) {
		if(activity==null) {
			Log.v(TAG,"调用fbInivte()方法参数activity为null");
			return;
		}
		Intent intent = new Intent(activity,FxServiceHelper.class);
		intent.putExtra("type", "fbinvite");
		activity.startActivity(intent); 
	}
	public static void fbInivte(Activity activity,FacebookCallback<GameRequestDialog.Result> call) {
		if(activity == null) {
			Log.v(TAG,"调用fbInivte()方法参数activity为null");
			return;
		}
		Log.v(TAG,"调用fbInivte()方法参数callback"+(call==null?"为null":"不为null"));
		// The invite callback follows the same rule: it is set before launch, and null overwrites
		// any earlier value.
		FxServiceHelper.sFbInivteCallback = call;
		Intent intent = new Intent(activity,FxServiceHelper.class);
		intent.putExtra("type", "fbinvitecallback");
		activity.startActivity(intent); 
	}
	/**
	 * A null context returns silently; an empty level shows a toast and leaves
	 * WelrizoGameMSG.glevel unchanged.
	 */
	public static void upLevel(Context context,String level) {
		if(context == null){ 
			return;
		}
		if(TextUtils.isEmpty(level)) {
			Toast.makeText(context, "等级不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		WelrizoGameMSG.glevel = level;
	}

	public static void startFloat(Activity activity) {
		// Nothing happens unless isFloatButtonVisible is set; when it is, starting the button also
		// sends role data through sendRoleBackAppfly.
		if(WelrizoGameMSG.isFloatButtonVisible){
			FxService.startFloatButton(activity);
			paySentToAppsflyer.sendRoleBackAppfly(activity);
		}
	}

	public static void stopFloat(Context context) {
		FxService.closeIfExistInstance();
	}

	public static void bindPhone(Activity activity) {
		if(activity == null) {
			Log.v(TAG,"调用bindPhone()方法参数activity为null");
			return;
		}
		// Both gameCode and passport must be non-empty, otherwise the call only logs and no page
		// opens.
		if(TextUtils.isEmpty(WelrizoGameMSG.gameCode) || TextUtils.isEmpty(WelrizoUserMSG.passport)) {
			Log.v(TAG,"请先登录,再调用bindPhone()方法");
			return;
		}
		Intent intent = new Intent(activity,WebViewActivity.class);
		intent.putExtra("type", "BINDPHONE");
		activity.startActivity(intent); 
	}

	public static void showCustomerServiceByBrowser(Context context) {
		StringBuilder sb = new StringBuilder();
		// Each parameter is appended with a leading "&" and without URL encoding, so a null
		// gameCode or siteCode appears as the text "null".
		sb.append(LP_URL.welrizo_getserver)
		.append("&gameCode=").append(WelrizoGameMSG.gameCode)
		.append("&siteCode=").append(WelrizoGameMSG.siteCode)
		.append("&packageName=").append(context.getPackageName())
		.append("&isIPGame=n&os=android&todo=Redirect&language=")
		.append(WelrizoGetView.findStringByName(context, "language"))
		.append("&scheme=https");
		String url = sb.toString();

		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);   
		Uri content_url = Uri.parse(url); 
		intent.setData(content_url); 
		// A non-Activity context needs a new task; a device with no browser opens nothing.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static void appflyerJueSeChuangJian(Context context,String role_id,String server_id) {

		// Role creation is reported twice: the server request is only queued and not awaited, then
		// AppsFlyer is called; only the AppsFlyer call is wrapped in try/catch.
		sendBack(context,role_id, server_id);
		try {
			paySentToAppsflyer.appflyerJueSeChuangJian(context, role_id, server_id);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private static void sendBack(final Context context,final String role_id,final String server_id){
		// The success listener ignores the response, and errors only pass their text to
		// VolleyErrorHelper.
		StringRequest	stringRequest= new StringRequest(Request.Method.POST, LP_URL.roleCreate, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				return;

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				VolleyErrorHelper.isNetworkConnectedandservice(context, error.toString());
				return;
			}

		}){

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// Volley calls getParams when it builds the body, so gameCode and passport are
				// read at send time, not when sendBack was called.
				Map<String,String> map=new HashMap<String, String>();
				map.put("gameCode",WelrizoGameMSG.gameCode);

				map.put("packageName",context.getPackageName());

				// The version code is turned into a string by appending "".
				map.put("versionNumber",PhoneMSG.getAppVersionCode(context)+"");
				map.put("os",WelrizoGetView.findStringByName(context, "os"));

				map.put("language",WelrizoGetView.findStringByName(context, "language"));

				map.put("passport",WelrizoUserMSG.passport);

				map.put("roleID", role_id);


				map.put("serverCode",server_id);


				return map;
			}

		};
		// WelrizoApplication.sQueue must be created before this runs.
		WelrizoApplication.sQueue.add(stringRequest);
	}




	/**
	 * As in the other AppsFlyer wrappers below, any exception is printed and swallowed, so the
	 * caller never sees a failure.
	 */
	public static void appflyerXinShouTongguo(Context context,String role_id,String server_id) {
		try {
			paySentToAppsflyer.appflyerXinShouTongguo(context, role_id, server_id);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	/**
	 * Forwards role_id and server_id unchanged to paySentToAppsflyer.gc_out.
	 */
	public static void gc_out(Context context,String role_id,String server_id) {
		try {
			paySentToAppsflyer.gc_out(context, role_id, server_id);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}




	public static void appflyerJueSeLogin(Context context,String role_id, String server_id) {
		try {
			paySentToAppsflyer.appflyerJueSeLogin(context,  role_id,  server_id);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}



	/**
	 * Takes only a context, with no role or server ids, unlike the role events above.
	 */
	public static void appflyerJiaZanBefore(Context context) {
		try {
			paySentToAppsflyer.appflyerJiaZanBefore(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void appflyerJiaZanAfter(Context context) {
		try {
			paySentToAppsflyer.appflyerJiaZanAfter(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
