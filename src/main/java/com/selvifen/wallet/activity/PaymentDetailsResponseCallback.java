/*
 * Handles the reply to a payment details request. It parses the reply into Payment objects and
 * shows them in the list, or shows the empty-state text instead. Parse errors are only logged,
 * while server and session errors appear as toasts. A failed request only stops the refresh
 * indicator and leaves the views as they were.
 */
package com.selvifen.wallet.activity;

import android.view.View;

import com.selvifen.R;
import com.selvifen.adapter.PaymentDetailAdapter;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.Payment;

import java.util.List;

import org.json.JSONException;

class PaymentDetailsResponseCallback implements ResultCallback {
    final PaymentDetailsActivity activity;

    PaymentDetailsResponseCallback(PaymentDetailsActivity context){
        activity = context;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String response) {
        // Stopped before parsing so the spinner ends on every outcome, including each exception
        // caught below.
        activity.listView.onRefreshComplete();
        try {
            List<Payment> payments = ResponseParser.parsePayments(response);
            // A null list and an empty list both take the empty-state branch.
            if (payments != null && payments.size() > 0) {
                activity.emptyView.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);
                // A new adapter replaces the old one on each reply, so the list shows only the
                // latest result and does not append a page.
                PaymentDetailAdapter adapter = new PaymentDetailAdapter(activity, payments);
                activity.listView.setAdapter(adapter);
            } else {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.emptyView.setText(R.string.empty_view_detail);
                activity.listView.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged, so the user sees no message and the views keep their
            // previous contents.
            e.printStackTrace();
        } catch (ResponseException e) {
            e.printStackTrace();
            activity.showToast(e.getErrorMessage());
        } catch (SessionInvalidException e) {
            activity.showToast(e.getErrorMessage());
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        activity.listView.onRefreshComplete();
    }
}
