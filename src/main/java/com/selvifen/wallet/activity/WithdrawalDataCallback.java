/*
 * Receives the wallet-info reply for WithdrawalActivity and parses it into AccountMoney. It stores
 * the value on the activity, then passes it to the money listener and the Alipay fragment. Server
 * and session errors become toasts, while JSON and other exceptions are only logged. The start
 * event and network failures are ignored.
 */
package com.selvifen.wallet.activity;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;

import org.json.JSONException;

class WithdrawalDataCallback implements ResultCallback{
    final WithdrawalActivity activity;

    WithdrawalDataCallback(WithdrawalActivity context){
        activity = context;
    }
    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String response) {
        try {
            // The field is written directly and then again through the setter, and both store the
            // same object.
            activity.accountMoney = ResponseParser.parseAccountMoney(response);
            activity.setAccountMoney(activity.accountMoney);
            // The steps run in order, so an exception from the listener skips the Alipay fragment
            // update and falls through to the catches below.
            activity.moneyListener.onAccountMoneyChanged(activity.accountMoney);
            activity.alipayFragment.setAccountMoney(activity.accountMoney);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ResponseException e) {
            e.printStackTrace();
            activity.showToast(e.getErrorMessage());
        } catch (SessionInvalidException e) {
            activity.showToast(e.getErrorMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed request leaves the previous balance in place and shows the user nothing.
     */
    @Override
    public void onFailure(Throwable error, String content) {

    }
}
