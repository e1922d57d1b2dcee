/*
 * Runs when the delete confirm dialog is accepted: it sends a rejecting reply for the friend at
 * the stored list index and passes that index on to DeleteFriendCallback for removal.
 */
package com.selvifen.friend;

import com.selvifen.api.ApiClient;
import com.selvifen.util.AppUtils2;
import com.selvifen.view.TipsActionListener;

class DeleteConfirmCallback implements TipsActionListener {
    final FriendLongClickListener listener;
    final int position;

    DeleteConfirmCallback(FriendLongClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void confirm() {
        try {
            // The position already has header rows subtracted, so it indexes friends directly;
            // false marks a reject.
            ApiClient.replyFriendRequest(false, "" + listener.activity.friends.get(this.position).getU_id(), listener.activity.friends.get(this.position).isPass(), new DeleteFriendCallback(listener.activity, this.position));
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception here, including a list lookup with a bad index, shows a delete-failed
            // toast instead of crashing.
            AppUtils2.showToast(listener.activity, "删除失败");
        }
    }
}
