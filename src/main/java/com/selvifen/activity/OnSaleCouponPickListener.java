/*
 * A coupon can be picked only when the screen was opened with the extra "from" equal to
 * "ConfirmPayActivity". Tapping a row then returns that Coupon under key_coupon with result code
 * 100 and closes the screen. Opened any other way, taps do nothing.
 */
package com.selvifen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.selvifen.model.Coupon;

/**
 * 如果是从ConfirmPayActivity进入
 * 则单击优惠券,选取该优惠券
 */
class OnSaleCouponPickListener implements AdapterView.OnItemClickListener {
	final OnSaleActivity activity;
	OnSaleCouponPickListener(OnSaleActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle bundle = activity.getIntent().getExtras();
		if (bundle != null) {
			String from = bundle.getString("from");
			if (TextUtils.equals(from, "ConfirmPayActivity")) {
				// The coupon comes from the tapped row view's tag, not from the position, so a row
				// with a null tag is ignored.
				Coupon coupon = (Coupon) view.getTag();
				if (coupon != null) {
					Intent intent = new Intent();
					Bundle data = new Bundle();
					data.putSerializable("key_coupon", coupon);
					intent.putExtras(data);
					activity.setResult(100, intent);
					activity.finish();
				}
			}
		}
	}
}
