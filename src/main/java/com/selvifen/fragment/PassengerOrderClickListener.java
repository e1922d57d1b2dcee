/*
 * Sends a tapped order in the passenger home list to one of three screens. The choice depends on
 * the order's request type and status, which are both compared as strings.
 */
package com.selvifen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.selvifen.R;
import com.selvifen.model.OrderP;
import com.selvifen.passenger.pinche.DriverFoundActivity;
import com.selvifen.passenger.pinche.OneKeyCarpoolActivity;
import com.selvifen.passenger.pinche.PassengerActivity;

class PassengerOrderClickListener implements AdapterView.OnItemClickListener {

	final PassengerHomeFragment fragment;

	PassengerOrderClickListener(PassengerHomeFragment f) {
		fragment = f;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 列表项上保存订单的 tag key
		OrderP order = (OrderP) view.getTag(R.drawable.alipay_icon);
		// A row with no OrderP under that tag key is ignored.
		if (order != null) {
			// TextUtils.equals accepts null, so a missing status matches no "0" test and falls to
			// the last branch.
			String r_status = order.getR_status();
			String r_type = order.getR_type();
			// 一键拼车且尚未被接单
			if (TextUtils.equals("5", r_type) && TextUtils.equals("0", r_status)) {
				Intent intent = new Intent(fragment.getActivity(), OneKeyCarpoolActivity.class);
				intent.putExtra("r_id", "" + order.getR_id());
				intent.putExtra("r_type", r_type);
				fragment.getActivity().startActivity(intent);
			} else if (TextUtils.equals("0", r_status)) {
				Intent intent = new Intent(fragment.getActivity(), DriverFoundActivity.class);
				intent.putExtra("order_id", order);
				intent.putExtra("isPushed", 1);
				fragment.getActivity().startActivity(intent);
			} else {
				Bundle bundle = new Bundle();
				bundle.putString("o_id", "" + order.getO_id());
				bundle.putString("r_id", "" + order.getR_id());
				bundle.putBoolean("is_sfc", order.is_sfc());
				Intent intent = new Intent(fragment.getActivity(), PassengerActivity.class);
				intent.putExtras(bundle);
				fragment.getActivity().startActivity(intent);
			}
		}
	}
}
