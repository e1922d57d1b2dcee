/*
 * Handles the server's reply to a friend-deletion request from NewCarpoolFriendActivity. When the
 * delete is acknowledged, it shows a toast, removes the entry at the stored position from the
 * activity's friends list and refreshes its adapter. Server error messages are shown as toasts,
 * while transport failures are logged.
 */
package com.selvifen.friend;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.LogUtil2;

import org.json.JSONException;

class DeleteFriendCallback implements ResultCallback {
    final NewCarpoolFriendActivity activity;
    /**
     * Index into activity.friends taken when the request was made and used unchanged when the
     * reply arrives.
     */
    private int position;

    public DeleteFriendCallback(NewCarpoolFriendActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String responseString) {
        try {
            if (ResponseParser.acknowledgeDelete(responseString)) {
                AppUtils2.showToast(this.activity, "删除成功");
                // The entry is removed before notifyDataSetChanged so the adapter redraws from the
                // updated list.
                this.activity.friends.remove(this.position);
                this.activity.adapter.notifyDataSetChanged();
            }
        } catch (SessionInvalidException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ResponseException e) {
            // Only ResponseException reaches the user; session and JSON errors are just printed.
            AppUtils2.showShortToast(e.getErrorMessage());
        }
    }

    @Override
    public void onFailure(Throwable e, String errorResponse) {
        LogUtil2.log(NewCarpoolFriendActivity.TAG, errorResponse);
    }
}
