/*
 * Keeps at most one bill, as a JSON string under one key of a private preferences file; saving
 * replaces any earlier bill.
 */
package com.welrizo.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.welrizo.tool.MakeupBill;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * The paid bill that the server has not yet accepted, kept in the app's SharedPreferences.
 */
public class SharedPreferencesUtil {
	private static final String NAME = "welrizo";
	private static final String BILL = "bill";

	public static void saveBill(Context context, MakeupBill bill) {
		// commit writes synchronously, so the bill is on disk before the report starts.
		prefs(context).edit().putString(BILL, new JSONObject(bill.values).toString()).commit();
	}

	public static MakeupBill getBill(Context context) {
		String saved = prefs(context).getString(BILL, null);
		if (saved == null) {
			// No bill saved.
			return null;
		}
		try {
			JSONObject obj = new JSONObject(saved);
			MakeupBill bill = new MakeupBill();
			// getString turns non-string JSON values into strings, so every value comes back as a
			// String.
			for (Iterator<String> keys = obj.keys(); keys.hasNext();) {
				String key = keys.next();
				bill.values.put(key, obj.getString(key));
			}
			return bill;
		} catch (JSONException e) {
			e.printStackTrace();
			// An unparsable saved value reads as no bill.
			return null;
		}
	}

	public static void clearBill(Context context) {
		prefs(context).edit().remove(BILL).commit();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}
}
