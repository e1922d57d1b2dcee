/*
 * Handles the coupon list reply. A non-empty parsed list is bound to the activity's list through a
 * new CouponListAdapter. A null or empty list hides the list and shows the empty-state text with
 * an image above it. Session errors become a toast, JSON and response errors are only printed, and
 * network failures are both toasted and logged.
 */
package com.selvifen.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.adapter.CouponListAdapter;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.Coupon;
import com.selvifen.util.LogUtil2;

import java.util.List;

import org.json.JSONException;

class OnSaleCouponLoadCallback implements ResultCallback {
	final OnSaleActivity activity;
	OnSaleCouponLoadCallback(OnSaleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(String result) {
		try {
			List<Coupon> coupons = ResponseParser.parseCoupons(result);
			if (coupons != null && coupons.size() > 0) {
				// A fresh adapter replaces any earlier one on every non-empty reply.
				activity.couponAdapter = new CouponListAdapter(activity, coupons);
				activity.couponList.setAdapter(activity.couponAdapter);
			} else {
				Drawable drawable = activity.getResources().getDrawable(R.drawable.img_emptyview);
				// setCompoundDrawables draws nothing without bounds, so the bounds are set from
				// the drawable's minimum size.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				TextView emptyView = (TextView) activity.findViewById(R.id.tv_empty);
				emptyView.setText(R.string.empty_coupon);
				// The image goes in the top slot, so it appears above the text.
				emptyView.setCompoundDrawables(null, drawable, null, null);
				emptyView.setVisibility(View.VISIBLE);
				activity.couponList.setVisibility(View.GONE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ResponseException e) {
			e.printStackTrace();
		} catch (SessionInvalidException e) {
			activity.showToast(e.getErrorMessage());
		}
	}

	@Override
	public void onFailure(Throwable t, String string) {
		activity.showToast(string);
		LogUtil2.error(OnSaleActivity.TAG, string);
	}
}
