package com.selvifen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selvifen.R;
import com.selvifen.driver.pinche.DriverProgressStatusActivity;
import com.selvifen.model.OrderP;

class JourneyItemClickListener implements AdapterView.OnItemClickListener {

	final DriverJourneyFragment fragment;

	JourneyItemClickListener(DriverJourneyFragment f) {
		fragment = f;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 列表项上保存订单的 tag key
		OrderP order = (OrderP) view.getTag(R.drawable.adv_normal);
		if (order != null) {
			Bundle bundle = new Bundle();
			bundle.putString("o_id", "" + order.getO_id());
			bundle.putString("r_id", "" + order.getR_id());
			Intent intent = new Intent(fragment.getActivity(), DriverProgressStatusActivity.class);
			intent.putExtras(bundle);
			fragment.getActivity().startActivity(intent);
		}
	}
}
