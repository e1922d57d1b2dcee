/*
 * Handles the response for each further page of the account detail list. It stops the refresh
 * spinner, appends any parsed records to the list behind the activity's current adapter, then
 * redraws. Errors are handled as in the first-page callback: logged, plus a toast for response and
 * session errors.
 */
package com.selvifen.wallet.new_version;

import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.PaymentDetail;
import com.selvifen.api.ResponseParser;

import java.util.List;

import org.json.JSONException;

class DetailNextPageCallback implements ResultCallback {

    final DetailOfAccountActivity activity;

    DetailNextPageCallback(DetailOfAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        //nothing to do
    }

    @Override
    public void onSuccess(String content) {
        activity.refreshList.onRefreshComplete();
        List<PaymentDetail> detailList = null;
        try {
            detailList = ResponseParser.parsePaymentDetails(content);
            if (detailList != null && detailList.size() > 0) {
                // Appends to the adapter's own list from getDetails, so rows already loaded stay
                // in place; an empty page changes nothing.
                activity.adapter.getDetails().addAll(detailList);
                activity.adapter.notifyDataSetChanged();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ResponseException e) {
            e.printStackTrace();
            activity.showToast(e.getErrorMessage());
        } catch (SessionInvalidException e) {
            e.printStackTrace();
            activity.showToast(e.getErrorMessage());
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        activity.refreshList.onRefreshComplete();
    }
}
