/*
 * Opens DriverProgressStatusActivity for a tapped order in the owner home list. It passes the
 * order's two ids as strings and its is_sfc flag in a Bundle.
 */
package com.selvifen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selvifen.R;
import com.selvifen.driver.pinche.DriverProgressStatusActivity;
import com.selvifen.model.OrderP;

class OwnerOrderClickListener implements AdapterView.OnItemClickListener {

    final OwnerHomeFragment fragment;

    OwnerOrderClickListener(OwnerHomeFragment f) {
        fragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 进入车主进行中页面
        // 列表项上保存订单的 tag key
        OrderP order = (OrderP) view.getTag(R.drawable.alipay_icon);
        // The ids are turned into strings by concatenation, so the receiving activity reads "o_id"
        // and "r_id" as strings; o_id 42 becomes "42".
        int o_id = order.getO_id();
        int r_id = order.getR_id();
        Intent intent = new Intent(fragment.getActivity(), DriverProgressStatusActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("o_id", "" + o_id);
        bundle.putString("r_id", "" + r_id);
        bundle.putBoolean("is_sfc", order.is_sfc());
        intent.putExtras(bundle);
        fragment.getActivity().startActivity(intent);
    }
}
