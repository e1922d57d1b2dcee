/*
 * Applies the friend request list from the server to NewCarpoolFriendActivity: it swaps in the
 * parsed list, ends the pull-to-refresh animation and switches between the list and the empty
 * view.
 */
package com.selvifen.friend;

import android.view.View;

import com.selvifen.api.ResultCallback;
import com.selvifen.api.ResponseParser;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.util.LogUtil2;

import org.json.JSONException;

class FriendListCallback implements ResultCallback {
    final NewCarpoolFriendActivity activity;

    FriendListCallback(NewCarpoolFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String responseString) {
        try {
            // Replaces the activity's list object; the adapter reads this field, so no copy is
            // needed.
            this.activity.friends = ResponseParser.parseFriends(responseString);
            // Called before the size checks so the refresh indicator stops whether or not any
            // friends came back.
            this.activity.listView.onRefreshComplete();
            if (this.activity.friends != null && this.activity.friends.size() > 0) {
                this.activity.emptyView.setVisibility(View.GONE);
                this.activity.listView.setVisibility(View.VISIBLE);
                this.activity.adapter.notifyDataSetChanged();
            } else if (this.activity.friends == null || this.activity.friends.size() == 0) {
                this.activity.emptyView.setVisibility(View.VISIBLE);
                this.activity.listView.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ResponseException e2) {
            e2.printStackTrace();
        } catch (SessionInvalidException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable e, String errorResponse) {
        LogUtil2.log(NewCarpoolFriendActivity.TAG, errorResponse);
        // Ends the refresh animation on transport failure too, keeping the current rows.
        this.activity.listView.onRefreshComplete();
    }
}
