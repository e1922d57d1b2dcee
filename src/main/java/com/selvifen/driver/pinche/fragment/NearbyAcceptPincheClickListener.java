/*
 * Click handler for the accept-carpool button. It checks the stored user and sends them to login,
 * to base-info entry, or to a confirmation dialog showing the order's time, start and end.
 */
package com.selvifen.driver.pinche.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.selvifen.SelviFenApplication;
import com.selvifen.model.User;
import com.selvifen.user.activity.AddBaseInfoActivity;
import com.selvifen.user.activity.LoginActivity;
import com.selvifen.util.DialogUtil;
import com.selvifen.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

class NearbyAcceptPincheClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		User user = SelviFenApplication.getInstance().loadUser();
		if (user != null) {
			// An empty or null nickname or sex opens the base-info screen instead of confirming.
			if (TextUtils.isEmpty(user.getU_nickname())
					|| TextUtils.isEmpty(user.getU_sex())) {
				Intent pinfo = new Intent(fragment.activity,
						AddBaseInfoActivity.class);
				fragment.startActivity(pinfo);
			} else {
				// The dialog lines read the fragment's orderDetail, so that field must be set
				// before a click. Confirming hands off to NearbyAcceptConfirmListener.
				List<String> msg = new ArrayList<String>();
				msg.add("时间："
						+ DateUtil.getDateDescription(fragment.orderDetail
								.getP_r_start_off_time()));
				msg.add("起点：" + fragment.orderDetail.getP_r_start_place());
				msg.add("终点：" + fragment.orderDetail.getP_r_end_place());
				DialogUtil.showConfirmDialog(fragment.activity, "请确认信息", msg,
						"确认", "取消", new NearbyAcceptConfirmListener(this));
			}
		} else {
			// No stored user means nobody is logged in, so the login screen opens.
			Intent login = new Intent(fragment.activity, LoginActivity.class);
			fragment.startActivity(login);
		}
	}
	NearbyAcceptPincheClickListener(NearbyAcceptPincheProgressFragment fragment) {
		this.fragment = fragment;
	}
	final NearbyAcceptPincheProgressFragment fragment;
}
