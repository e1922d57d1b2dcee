/*
 * Opens PassengerActivity for a tapped journey, passing the order's two ids as strings in a
 * Bundle.
 */
package com.selvifen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selvifen.R;
import com.selvifen.model.OrderP;
import com.selvifen.passenger.pinche.PassengerActivity;

class PassengerJourneyItemClickListener implements AdapterView.OnItemClickListener {

    final PassengerJourneyFragment fragment;

    PassengerJourneyItemClickListener(PassengerJourneyFragment f) {
        fragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 列表项上保存订单的 tag key
        OrderP order = (OrderP) view.getTag(R.drawable.adv_normal);
        // A row with no OrderP under that tag key is ignored.
        if (order != null) {
            Bundle bundle = new Bundle();
            // The ids are turned into strings by concatenation; r_id 9 becomes "9".
            bundle.putString("o_id", "" + order.getO_id());
            bundle.putString("r_id", "" + order.getR_id());
            Intent intent = new Intent(fragment.getActivity(), PassengerActivity.class);
            intent.putExtras(bundle);
            fragment.getActivity().startActivity(intent);
        }
    }
}
