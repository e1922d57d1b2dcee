package com.selvifen.car;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selvifen.db.CarDBOperateUtil;

/** 点品牌：按品牌图标名从车型库查出品牌名，进入该品牌的车系、颜色选择（CarSelectActivity） */
class CarBrandClickListener implements android.widget.AdapterView.OnItemClickListener {

	final CarBrandSelectActivity activity;

	CarBrandClickListener(CarBrandSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		String icon = activity.displayList.get(position);
		Intent intent = new Intent(activity, CarSelectActivity.class);
		intent.putExtra("car_brand_name", new CarDBOperateUtil(activity).getCarBrandNameByCarIconName(icon));
		activity.startActivityForResult(intent, 2001);
	}
}
