/*
 * Handles the server reply to accepting a friend request started by AgreeClickListener, and
 * reaches the row's button through the parent listener's holder. If
 * ResponseParser.acknowledgeAccept accepts the reply, the button takes the same disabled "已同意"
 * look that NewCarpoolFriendActivity.bindFriend gives already-passed friends.
 */
package com.selvifen.friend;

import com.selvifen.R;
import com.selvifen.api.ResultCallback;
import com.selvifen.api.ResponseParser;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.LogUtil2;

import org.json.JSONException;

class AgreeCallback implements ResultCallback {
    final AgreeClickListener parent;

    AgreeCallback(AgreeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String response) {
        try {
            if (ResponseParser.acknowledgeAccept(response)) {
                parent.holder.actionButton.setText("已同意");
                parent.holder.actionButton.setBackgroundColor(parent.activity.getResources().getColor(R.color.friend_agreed_bg));
                parent.holder.actionButton.setClickable(false);
                parent.holder.actionButton.setFocusable(false);
            }
        } catch (SessionInvalidException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ResponseException e) {
            // Only response errors reach the user, as a short toast of the server message; session
            // and JSON errors are just printed.
            AppUtils2.showShortToast(e.getErrorMessage());
        }
    }

    @Override
    public void onFailure(Throwable error, String errorResponse) {
        // Transport failures are only logged under the activity's tag, and the button is left
        // unchanged.
        LogUtil2.log(NewCarpoolFriendActivity.TAG, errorResponse);
    }
}
