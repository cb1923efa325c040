/*
 * Feeds a grid of payment choices in which each KeyValuePair supplies a label (value) and a key
 * that picks the icon. When no recycled view is given, getView inflates the grid_item layout by
 * resource name. It looks up the tv_item text and iv_item image through BaseViewHolder and sets
 * the label. It then runs the key through an if-else chain of exact string matches to choose a
 * drawable by name. Layout, view and drawable ids are all resolved by name at run time through
 * WelrizoGetView.
 */
package com.welrizo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrizo.entity.KeyValuePair;
import com.welrizo.view.WelrizoGetView;

import java.util.List;

public class MyGridAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Stored as given, without copying; getCount and getView read it live, so changes to the list
	 * show once the adapter is notified.
	 */
	private List<KeyValuePair> mList;

	public MyGridAdapter(Context mContext, List<KeyValuePair> list) {
		super();
		this.mContext = mContext;
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the KeyValuePair; callers wanting the entry must index
		// the list themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflation happens only when no recycled view is passed; attachToRoot false leaves adding
		// the view to the grid.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(WelrizoGetView.findLayoutIdByName(mContext, "grid_item"), parent, false);
		}
		
		// Ids are looked up by name on each call, for new and recycled views alike.
		TextView tvItem = BaseViewHolder.get(convertView,WelrizoGetView.findViewIdByName(mContext, "tv_item"));
		ImageView ivItem = BaseViewHolder.get(convertView,WelrizoGetView.findViewIdByName(mContext, "iv_item"));
		
		KeyValuePair kv = mList.get(position);
		// The value of the pair is the text shown; only the key affects the icon.
		tvItem.setText(kv.getValue());
		//设置图标
		String key = kv.getKey();
		// Matching is exact and case-sensitive, and the first match wins. For example, key
		// "MycardIngame_mobile_TW" passes the untagged and _DJ branches and gets tu_mycard_tw_01.
		// A null key matches nothing, because equals is called on the literal.
		if("Google".equals(key)){
			ivItem.setBackgroundResource(WelrizoGetView.findDrawableIdByName(mContext, "tu_googleplay_01"));
		}else if("MycardIngame_mobile_DJ".equals(key)){
			ivItem.setBackgroundResource(WelrizoGetView.findDrawableIdByName(mContext, "tu_mycard_01"));
		}else if("MycardMember_mobile_DJ".equals(key)){
			ivItem.setBackgroundResource(WelrizoGetView.findDrawableIdByName(mContext, "mycardmerber_01"));
		}else if("MycardCreditCard_mobile_DJ".equals(key)){
			ivItem.setBackgroundResource(WelrizoGetView.findDrawableIdByName(mContext, "mycardcreditcard_01"));
		}else if("MycardPHONE_mobile_DJ".equals(key)){
			ivItem.setBackgroundResource(WelrizoGetView.findDrawableIdByName(mContext, "mycardnew_01"));
		}else if("MycardADSL_mobile_DJ".equals(key)){
			ivItem.setBackgroundResource(WelrizoGetView.findDrawableIdByName(mContext, "mycard_asdl_01"));
		}else if ("MycardIngame_mobile".equals(key)) {
			ivItem.setBackgroundResource(WelrizoGetView.findDrawableIdByName(mContext, "tu_mycard_01"));
		} else if ("Mol".equals(key)) {
			ivItem.setBackgroundResource(WelrizoGetView.findDrawableIdByName(mContext, "tu_mol_o_02"));
		} else if ("Paypal_mobile".equals(key)) {
			ivItem.setBackgroundResource(WelrizoGetView.findDrawableIdByName(mContext, "paypal_01"));
		} else if ("GashATM_mobile".equals(key)) {
			ivItem.setBackgroundResource(WelrizoGetView.findDrawableIdByName(mContext, "tu_atm_01"));
		} else if ("GashPHONE_mobile".equals(key)) {
			ivItem.setBackgroundResource(WelrizoGetView.findDrawableIdByName(mContext, "tu_phone_01"));
		} else if ("Gash_mobile".equals(key)) {
			ivItem.setBackgroundResource(WelrizoGetView.findDrawableIdByName(mContext, "tu_gash_01"));
		} else if ("Mol_pin".equals(key)) {
			ivItem.setBackgroundResource(WelrizoGetView.findDrawableIdByName(mContext, "tu_mol_p_01"));
		} else if ("MycardIngame_mobile".equals(key)) {
			ivItem.setBackgroundResource(WelrizoGetView.findDrawableIdByName(mContext, "tu_mycard_01"));
		} else if ("psms".equals(key)) {
			ivItem.setBackgroundResource(WelrizoGetView.findDrawableIdByName(mContext, "logo_easy2pay_payment_th_border_1"));
		} else if ("linepay".equals(key)) {
			ivItem.setBackgroundResource(WelrizoGetView.findDrawableIdByName(mContext, "linepay_1"));
		} else if ("mpay".equals(key)) {
			ivItem.setBackgroundResource(WelrizoGetView.findDrawableIdByName(mContext, "mpay_logo_1"));
		} else if ("molpoints".equals(key)) {
			ivItem.setBackgroundResource(WelrizoGetView.findDrawableIdByName(mContext, "payment_molpointscard_1"));
		} else if ("dtachappy".equals(key)) {
			ivItem.setBackgroundResource(WelrizoGetView.findDrawableIdByName(mContext, "payment_happy_1"));
		} else if ("truemoney".equals(key)) {
			ivItem.setBackgroundResource(WelrizoGetView.findDrawableIdByName(mContext, "payment_truemoney_1"));
		} else if ("12call".equals(key)) {
			ivItem.setBackgroundResource(WelrizoGetView.findDrawableIdByName(mContext, "mol_icon_12call_1"));
		} else if ("MycardIngame_mobile_TW".equals(key)) {
			ivItem.setBackgroundResource(WelrizoGetView.findDrawableIdByName(mContext, "tu_mycard_tw_01"));
		} else if ("MycardADSL_mobile_TW".equals(key)) {
			ivItem.setBackgroundResource(WelrizoGetView.findDrawableIdByName(mContext, "mycard_asdl_tw_01"));
		} else if ("MycardMember_mobile_TW".equals(key)) {
			ivItem.setBackgroundResource(WelrizoGetView.findDrawableIdByName(mContext, "mycardmerber_tw_01"));
		} else if ("MycardCreditCard_mobile_TW".equals(key)) {
			ivItem.setBackgroundResource(WelrizoGetView.findDrawableIdByName(mContext, "mycardcreditcard_tw_01"));
		} else if ("MycardPhone_mobile_TW".equals(key)) {
			ivItem.setBackgroundResource(WelrizoGetView.findDrawableIdByName(mContext, "mycardnew_tw_01"));
		}
		// When no key matches, no background is set, so a recycled cell keeps the icon it showed
		// before.
		return convertView;
	}

}
