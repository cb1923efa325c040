/*
 * Sends a form-encoded POST on a background AsyncTask and reports the outcome to a listener on the
 * UI thread. The public post builds the body once, then calls the private post, which returns a
 * two-element array of a status string and a payload. The status is "1" for a 200 with the body,
 * "302" with the Location header, "2" for any other HTTP status, "3" for a malformed URL and "4"
 * for an I/O error. The background loop repeats the request at the Location while the status is
 * "302". An empty or null url returns before any task is created.
 */
package com.welrizo.tool;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

@TargetApi(3)
@SuppressLint("NewApi")
public class HttpConnUtil {
	
	public static void post(final String url ,final HashMap<String, String> params,final OnListener listener) {
		if(TextUtils.isEmpty(url)) {
			return;
		}
		
		
		AsyncTask<String, Object, String[]> asyncTask = new AsyncTask<String, Object, String[]>(){	
			@SuppressLint("NewApi")
			@Override
			protected String[] doInBackground(String... ss) {
				StringBuilder builder = new StringBuilder();
				if(params!=null) {
					for(String key : params.keySet()) {
						// The body starts with "&" and keys and values are URL-encoded as UTF-8:
						// {a=1, b=2} gives "&a=1&b=2" in HashMap order, and a null value becomes "null".
						builder.append("&").append(Uri.encode(key)).append("=")
							.append(Uri.encode(params.get(key)));
					}
				}
				
				// res starts as {"", url} so the first pass posts to url itself; after each pass
				// res[1] holds the next target.
				String[] res = {"",url};
				
				// follow 302 redirects until a final result is returned
				do {
					// Each redirect hop posts the same body again with POST.
					res = post(res[1],builder.toString());
				}while("302".equals(res[0]));
				
				
				return res;
			}	
			
			@Override
			protected void onPostExecute(String[] result) {
				super.onPostExecute(result);
				if(listener!=null) {
					// Only "1" is success; "2", "3" and "4" all reach onFailure with their
					// message, e.g. "responseCode:404".
					if("1".equals(result[0])) {
						listener.onResponse(result[1]);
					}else{
						listener.onFailure(result[1]);
					}	
				}
			}
		};
		
	
			
		// The argument is ignored, because doInBackground reads url and params captured from the
		// enclosing method.
		asyncTask.execute("");			
	}

	private static String[] post(String url, String param) {
		try {
			URL vURL = new URL(url);
			HttpURLConnection httpURLConnection = (HttpURLConnection) vURL
					.openConnection();
			httpURLConnection.setRequestMethod("POST");
			httpURLConnection.setRequestProperty("Charset", "UTF-8");
			httpURLConnection.setDoOutput(true);
			httpURLConnection.setDoInput(true);
			PrintWriter printWriter = new PrintWriter(httpURLConnection.getOutputStream());
			printWriter.write(param);
			printWriter.flush();
			printWriter.close();
			int code = httpURLConnection.getResponseCode();
			if (code == 200) {
				InputStream is = httpURLConnection.getInputStream();
				ByteArrayOutputStream baos = new ByteArrayOutputStream ();
				byte[] buffer = new byte[4096];
				while(true) {
					int size = is.read(buffer);
					// read returns -1 at end of stream; the check size<1 also stops on a
					// zero-length read.
					if(size<1) {
						break;
					}					
					baos.write(buffer, 0, size);
				}	
				is.close();
				httpURLConnection.disconnect();
				byte[] data = baos.toByteArray();
				// The bytes are decoded with the platform default charset, not from the response
				// headers.
				String res = new String(data);
				return new String[]{"1",res};
			}else if(code==302) {
			    String redirectURL = httpURLConnection.getHeaderField("Location");
			    return new String[]{"302",redirectURL};
			}
			// Any status other than 200 or 302, e.g. 500, gives {"2","responseCode:500"}.
			return new String[]{"2","responseCode:"+code};
					
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return new String[]{"3",e.getMessage()};
		} catch (IOException e) {
			e.printStackTrace();	
			return new String[]{"4",e.getMessage()};
		}
	}
	
	public interface OnListener{
		void onResponse(String res);
		void onFailure(String res);
	}
}
