/*
 * Loads Firebase settings from the bundled google-services.json asset into one static map under
 * the keys ProjectId, ApiKey, ApplicationId, DatabaseUrl, GcmSenderId and StorageBucket. It also
 * copies the client_id of a type-3 OAuth client into WelrizoGameMSG.gplus_client_id. resolve reads
 * the asset and passes the text and the app's package name to the two-argument createHashMap,
 * which picks the client entry. Every call fills and returns the same map instance, so keys from
 * an earlier call stay until they are overwritten.
 */
package com.welrizo.firebase;

import android.content.Context;
import android.text.TextUtils;

import com.welrizo.base.WelrizoGameMSG;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParseJson {
	/**
	 * Never cleared, and resolve hands callers this instance itself rather than a copy.
	 */
	private static HashMap<String, String> hashMap = new HashMap<>();
	public static HashMap<String, String> resolve(Context context){
		try (InputStream in = context.getResources().getAssets().open("google-services.json")) {
			ByteArrayOutputStream  outStream = new ByteArrayOutputStream ();  
			byte [] buffer = new byte [1024 ];
			int len = 0;  
			  
			while ((len = in.read(buffer)) != -1) { 
				outStream.write(buffer, 0 , len);
			} 
			  
			outStream.flush();
			// ISO-8859-1 maps each byte to one char, so ASCII arrives unchanged while each byte of
			// a multi-byte UTF-8 character becomes its own Latin-1 char.
			String txt = new String(outStream.toByteArray(),"ISO-8859-1");
			createHashMap(txt, context.getPackageName());
			outStream.close();
		} catch (Exception e) {
			// A missing asset or a missing JSON key is only printed; since entries are put one at
			// a time, the returned map can be partly filled.
			e.printStackTrace();
		}
		return hashMap;
	} 
	
	// Reads the first client entry only, without matching the package name
	private static void createHashMap(String js)throws Exception{
		JSONObject object = new JSONObject(js);
		JSONObject _project_info = object.getJSONObject("project_info");
		JSONObject _client = object.getJSONArray("client").getJSONObject(0);
		JSONObject _api_key = _client.getJSONArray("api_key").getJSONObject(0);
		hashMap.put("ProjectId", _project_info.getString("project_id"));
		hashMap.put("ApiKey", _api_key.getString("current_key"));
		hashMap.put("ApplicationId", _client.getJSONObject("client_info").getString("mobilesdk_app_id"));
		hashMap.put("DatabaseUrl", _project_info.getString("firebase_url"));
		hashMap.put("GcmSenderId", _project_info.getString("project_number"));
		hashMap.put("StorageBucket", _project_info.getString("storage_bucket"));
		JSONArray arr = _client.getJSONArray("oauth_client");
		if(arr!=null && arr.length()>0){
			for(int i=0;i<arr.length();i++){
				JSONObject _oauth_client_obj = arr.getJSONObject(i);
				// Only the first oauth_client whose client_type is 3 is used; break skips the
				// rest.
				if(_oauth_client_obj.getInt("client_type")==3){
					WelrizoGameMSG.gplus_client_id = _oauth_client_obj.getString("client_id");
					break;
				}
			}
		}
	}
	
	public static void createHashMap(String js, String pn)throws Exception{
		// Null or empty text or package name leaves the map exactly as it was.
		if(TextUtils.isEmpty(js) || TextUtils.isEmpty(pn))return;
		JSONObject object = new JSONObject(js);
		JSONObject _project_info = object.getJSONObject("project_info");
		hashMap.put("ProjectId", _project_info.getString("project_id"));
		hashMap.put("DatabaseUrl", _project_info.getString("firebase_url"));
		hashMap.put("GcmSenderId", _project_info.getString("project_number"));
		hashMap.put("StorageBucket", _project_info.getString("storage_bucket"));
		JSONArray arr_client = object.getJSONArray("client");
		if(arr_client!=null && arr_client.length()>0){
			JSONObject _client = null;
			int arr_client_length = arr_client.length();
			JSONObject _client_info;
			// Looks for the entry whose android_client_info.package_name equals pn; ApplicationId
			// is written only on such a match.
			for(int i=0;i<arr_client_length;i++){
				_client = arr_client.getJSONObject(i);
				_client_info = _client.getJSONObject("client_info");
				JSONObject and_clientinfo = _client_info.getJSONObject("android_client_info");
				String t = "";
				if(and_clientinfo!=null){
					t= and_clientinfo.optString("package_name");
				}
				
				if(pn.equals(t)){
					hashMap.put("ApplicationId", _client_info.getString("mobilesdk_app_id"));
					break;
				}
			}
			// _client is the matched entry, or the last one when none matched, so ApiKey and the
			// OAuth id come from it: with clients A and B and no match, ApplicationId stays unset
			// and ApiKey is B's first current_key.
			if(_client!=null){
				JSONArray arr_api_key=_client.getJSONArray("api_key");
				JSONObject _api_key = arr_api_key.getJSONObject(0);	
				hashMap.put("ApiKey", _api_key.getString("current_key"));
				JSONArray arr = _client.getJSONArray("oauth_client");
				if(arr!=null && arr.length()>0){
					for(int i=0;i<arr.length();i++){
						JSONObject _oauth_client_obj = arr.getJSONObject(i);
						String t = _oauth_client_obj.getInt("client_type")+"";
						if("3".equals(t)){
							WelrizoGameMSG.gplus_client_id = _oauth_client_obj.getString("client_id");
							break;
						}							
					}
				}
			}
		}
		
	}
}
