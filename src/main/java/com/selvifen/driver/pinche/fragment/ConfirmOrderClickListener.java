/*
 * Gates the driver's confirm action on the signed-in user's profile, then asks for confirmation
 * before anything is sent. With no loaded user it opens LoginActivity, and with an empty nickname
 * or sex it opens AddBaseInfoActivity. Otherwise a dialog lists the order's departure time, start
 * place and end place from fragment.orderDetail, and confirming hands off to
 * ConfirmOrderDialogCallback.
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

class ConfirmOrderClickListener implements View.OnClickListener {

	final DriverProgressStatusFragment fragment;
	
	ConfirmOrderClickListener(DriverProgressStatusFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		User currentUser = SelviFenApplication.getInstance().loadUser();
		if (currentUser != null) {
			if (!TextUtils.isEmpty(currentUser.getU_nickname())
					&& !TextUtils.isEmpty(currentUser.getU_sex())) {
				List<String> list = new ArrayList<String>();
				// fragment.orderDetail must already be loaded once the profile checks pass,
				// because its fields are read here without a null check.
				list.add("时间：" + DateUtil.getDateDescription(fragment.orderDetail.getP_r_start_off_time()));
				list.add("起点：" + fragment.orderDetail.getP_r_start_place());
				list.add("终点：" + fragment.orderDetail.getP_r_end_place());
				// Passing this listener lets the dialog callback reach the same fragment through
				// its parent field.
				DialogUtil.showConfirmDialog(fragment.activity, "请确认信息", list, "确认", "取消", new ConfirmOrderDialogCallback(this));
			} else {
				fragment.startActivity(new Intent(fragment.activity,
						AddBaseInfoActivity.class));
			}
		} else {
			fragment.startActivity(new Intent(fragment.activity, LoginActivity.class));
		}
	}

}
