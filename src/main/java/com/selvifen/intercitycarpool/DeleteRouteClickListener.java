/*
 * Delete-button handler for one route row. It keeps the adapter, route and row position, and a
 * click opens a confirmation dialog whose confirm action, a DeleteConfirmListener, reads those
 * three fields.
 */
package com.selvifen.intercitycarpool;

import android.view.View;

import com.selvifen.activity.BaseActivity;
import com.selvifen.model.intercity.DriverBetweenCityModel;
import com.selvifen.util.DialogUtil;

class DeleteRouteClickListener implements View.OnClickListener {

	final ICSelectionsAdapter adapter;
	final DriverBetweenCityModel route;
	final int position;

	DeleteRouteClickListener(ICSelectionsAdapter adapter, DriverBetweenCityModel route, int position) {
		this.adapter = adapter;
		this.route = route;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		DialogUtil.showConfirmDialog((BaseActivity) adapter.context, "确定删除该条件？", "留着", "删除", new DeleteConfirmListener(this));
	}
}
