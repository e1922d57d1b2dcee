/*
 * Handles the reply to a clear-address-history request. An acknowledged reply shows a toast and
 * hides historyList; otherwise a different toast is shown. Server errors are shown through the
 * activity's toast, while JSON and session errors, network failures and the start callback are
 * ignored.
 */
package com.selvifen.route.activity;

import android.view.View;

import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.util.AppUtils2;

import org.json.JSONException;

class PutInAddrClearHistoryCallback implements ResultCallback {

        final PutInAddrActivity activity;

        PutInAddrClearHistoryCallback(PutInAddrActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(String resp) {
            try {
                boolean requestOk = ResponseParser.acknowledgeFavorite(resp);
                if (requestOk) {
                    AppUtils2.showToast(activity.getActivity(), "历史地址清除成功~");
                    // Only the list view is hidden; the adapter and addressList keep their data.
                    activity.historyList.setVisibility(View.GONE);
                } else {
                    AppUtils2.showToast(activity.getActivity(), "历史地址清除失败~");
                }
            } catch (JSONException e) {
            } catch (ResponseException e) {
                activity.showToast(e.getErrorMessage());
            } catch (SessionInvalidException e) {
            }
        }

        @Override
        public void onFailure(Throwable t, String errMsg) {
        }

        @Override
        public void onStart() {
        }

    }
