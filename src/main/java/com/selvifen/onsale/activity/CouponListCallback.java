/*
 * Shows the result of the coupon list request started by OnSaleActivity.loadCoupons. It parses the
 * response into coupons and either fills the activity's list or swaps in an empty-state view. It
 * writes straight into the activity's package-private adapter, listView and emptyView fields, so
 * those views must already be bound by initViews before a response arrives.
 */
package com.selvifen.onsale.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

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

class CouponListCallback implements ResultCallback {

	final OnSaleActivity activity;

	CouponListCallback(OnSaleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(String content) {
		Drawable drawable;
		try {
			List<Coupon> coupons = ResponseParser.parseCoupons(content);
			// A null result and an empty list are handled the same way: both show the empty-state
			// view and hide the list.
			if (coupons != null && coupons.size() > 0) {
				// A new adapter is built on every successful load, so a reload after a redeemed
				// code replaces the whole list instead of merging into it.
				activity.adapter = new CouponListAdapter(activity, coupons);
				activity.listView.setAdapter(activity.adapter);
				activity.emptyView.setVisibility(View.GONE);
				activity.listView.setVisibility(View.VISIBLE);
			} else {
				drawable = activity.getResources().getDrawable(
						R.drawable.ic_no_coupon_list);
				// setCompoundDrawables draws nothing unless the drawable has bounds, so the
				// drawable is sized to its minimum dimensions here; the second argument places it
				// above the text.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				activity.emptyView.setText(R.string.empty_coupon);
				activity.emptyView.setCompoundDrawables(null, drawable, null,
						null);
				activity.emptyView.setVisibility(View.VISIBLE);
				activity.listView.setVisibility(View.GONE);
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
	public void onFailure(Throwable t, String strMsg) {
		// Network failures show the message to the user and also log it under OnSaleActivity's
		// tag.
		activity.showToast(strMsg);
		LogUtil2.log(OnSaleActivity.logTag, strMsg);

	}

}
