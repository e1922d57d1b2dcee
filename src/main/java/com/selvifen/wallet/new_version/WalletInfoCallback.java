/*
 * Handles the wallet info response. It parses the response into account totals and recent records,
 * stores the totals on the activity and shows them, and shows the records only when there is at
 * least one. Response and session errors also raise a toast, JSON errors are only logged, and a
 * failed request does nothing.
 */
package com.selvifen.wallet.new_version;

import com.selvifen.api.ResultCallback;
import com.selvifen.api.ResponseParser;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.AccountDetail;
import com.selvifen.model.PaymentDetail;

import java.util.List;

import org.json.JSONException;

class WalletInfoCallback implements ResultCallback {

    final WalletActivity activity;

    WalletInfoCallback(WalletActivity activity){
        this.activity = activity;
    }

    @Override
    public void onStart() {
        //nothing to do
    }

    @Override
    public void onSuccess(String content) {
        try{
            AccountDetail detail = ResponseParser.parseAccountDetail(content);
            // Stored on the activity so the totals remain available after this callback returns.
            activity.accountInfo = detail.getAccountInfo();
            List<PaymentDetail> details = detail.getDetails();
            if(detail != null){
                activity.showAccountInfo(activity.accountInfo);
            }
            // With no records, the list keeps whatever adapter it already had.
            if(details != null && details.size() > 0){
                activity.showDetails(details);
            }
        }
        catch (JSONException e){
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
        //nothing to do
    }
}
