/*
 * Opens NearbyAcceptPincheProgressActivity for the tapped row of the nearby-distance list. The
 * row's route, its id, its status and its list position go along as intent extras.
 */
package com.selvifen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selvifen.R;
import com.selvifen.driver.pinche.NearbyAcceptPincheProgressActivity;
import com.selvifen.model.NearbyRoute;

/**
 * 列表的Item被点击的监听器
 * 
 * 
 */
class NearbyDistanceItemClickListener implements AdapterView.OnItemClickListener {

	final NearbyDistanceFragment fragment;

	NearbyDistanceItemClickListener(NearbyDistanceFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row view must carry its NearbyRoute as a tag keyed by R.drawable.nearby_start. A row
		// without that tag yields null, and the getters below then throw.
		NearbyRoute obj = (NearbyRoute) view.getTag(R.drawable.nearby_start);

		String rId = obj.getR_id();
		String status = obj.getR_status();

		// A receiver finds these values only under these exact keys. The whole route object
		// travels as well, next to the id and status copied out of it.
		Bundle data = new Bundle();
		data.putString("r_id", rId);
		data.putString("key_route_status",
				status);
		data.putInt("list_position",
				position);
		data.putSerializable("route", obj);
		Intent intent = new Intent(fragment.getActivity(),
				NearbyAcceptPincheProgressActivity.class);
		intent.putExtras(data);
		fragment.startActivity(intent);
	}

}
