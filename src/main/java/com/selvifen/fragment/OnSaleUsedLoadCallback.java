/*
 * Applies one page of parsed on-sale entries to the used fragment: page 1 replaces the list, later
 * pages append to it, and each non-empty page advances the fragment's page counter.
 */
package com.selvifen.fragment;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.OnSale;

import java.util.List;

import org.json.JSONException;

class OnSaleUsedLoadCallback implements ResultCallback {

	final OnSaleUsedFragment fragment;

	OnSaleUsedLoadCallback(OnSaleUsedFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onStart() {
	}
	@Override
	public void onSuccess(String result) {
		fragment.listView.onRefreshComplete();
		try {
			List<OnSale> orders = ResponseParser
					.parseCouponOnSale(result);
			
			// Clearing comes after parsing, so a parse error keeps the old rows, but an empty page
			// 1 still empties the list.
			if (fragment.page == 1) {
				fragment.orders.clear();
			} 
			
			if (orders != null && orders.size() > 0) {
				fragment.page++;
				fragment.orders.addAll(orders);
			} else {
				fragment.showToast("没数据了,稍后刷新");
			}
			fragment.adapter.setListData(fragment.orders);
			fragment.adapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		catch (ResponseException e) {
			fragment.showToast(e.getErrorMessage());
		} catch (SessionInvalidException e) {
			fragment.showToast(e.getErrorMessage());
		}

		
	}
	
	@Override
	public void onFailure(Throwable error, String extend) {
		// A failed request only stops the indicator; page and list stay as they were.
		fragment.listView.onRefreshComplete();

	}

}
