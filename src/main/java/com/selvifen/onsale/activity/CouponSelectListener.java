/*
 * Lets the coupon list act as a picker: a tapped coupon is returned to the calling screen only
 * when the activity was opened from the payment confirmation screen.
 */
package com.selvifen.onsale.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.selvifen.model.Coupon;

class CouponSelectListener implements AdapterView.OnItemClickListener {

	final OnSaleActivity activity;

	CouponSelectListener(OnSaleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent;
		Bundle bundle;
		Bundle extras = activity.getIntent().getExtras();
		if (extras != null) {
			// TextUtils.equals accepts a null "from" extra and simply returns false, so any other
			// caller gets no action on click.
			if (TextUtils.equals(extras.getString("from"),
					"ConfirmPayActivity")) {
				// The Coupon object is taken from the tag of the clicked row view, not looked up
				// by position; a row with no tag does nothing.
				Coupon coupon = (Coupon) view.getTag();
				if (coupon != null) {
					intent = new Intent();
					bundle = new Bundle();
					bundle.putSerializable("key_coupon",
							coupon);
					intent.putExtras(bundle);
					// The caller receives result code 100 with the coupon under "key_coupon", and
					// this screen then closes.
					activity.setResult(100, intent);
					activity.finish();
				}
			}

		}
		
	}

}
