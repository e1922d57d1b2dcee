/*
 * Loads the order detail into DriverProgressStatusFragment and drives its loadingPage state.
 * onStart marks the page LOADING. A parsed detail is stored on the fragment, reported to the
 * optional fragment.callback listener, and then used to fill user info, order info, route and
 * status views in that order. A null detail turns the page EMPTY, and any exception or network
 * failure turns it ERROR.
 */
package com.selvifen.driver.pinche.fragment;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.framework.LoadingPage.LoadResult;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.LogUtil2;

import org.json.JSONException;

class OrderDetailLoadCallback implements ResultCallback {

	final DriverProgressStatusFragment fragment;

	OrderDetailLoadCallback(DriverProgressStatusFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
    public void onStart() {
		fragment.loadingPage.setLoadStatus(LoadResult.LOADING);
    }
	
	@Override
	public void onSuccess(String response) {
		try {
			// SUCCEED is set before parsing, so a later EMPTY or ERROR overwrites it in the
			// failing cases.
			fragment.loadingPage.setLoadStatus(LoadResult.SUCCEED);
			// Stored on the fragment because other handlers, such as the confirm and agree-cancel
			// listeners, read fragment.orderDetail later.
			fragment.orderDetail = ResponseParser.parseOrderDetailFromPayload(response);
			if (fragment.orderDetail != null) {
				if (fragment.callback != null) {
					fragment.callback.onOrderDetail(fragment.orderDetail);
				}
				fragment.fillUserInfo(fragment.orderDetail);
				fragment.fillOrderInfo(fragment.orderDetail);
				fragment.showRoute(fragment.orderDetail);
				fragment.updateStatusView();
			} else {
				fragment.loadingPage.setLoadStatus(LoadResult.EMPTY);
			}
		} catch (JSONException e) {
			fragment.loadingPage.setLoadStatus(LoadResult.ERROR);
			e.printStackTrace();
		} catch (ResponseException e) {
			fragment.loadingPage.setLoadStatus(LoadResult.ERROR);
			AppUtils2.showShortToast(e.getErrorMessage());
			e.printStackTrace();
		} catch (SessionInvalidException e) {
			fragment.loadingPage.setLoadStatus(LoadResult.ERROR);
			e.printStackTrace();
		} catch (Exception e) {
			fragment.loadingPage.setLoadStatus(LoadResult.ERROR);
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable exception, String errormsg) {
		fragment.loadingPage.setLoadStatus(LoadResult.ERROR);
		LogUtil2.log("TAG", errormsg);
	}

}
