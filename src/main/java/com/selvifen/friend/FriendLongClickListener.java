/*
 * Long-pressing a friend row opens a confirm dialog asking whether to delete that friend request;
 * confirming runs DeleteConfirmCallback.
 */
package com.selvifen.friend;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.selvifen.util.DialogUtil;

class FriendLongClickListener implements AdapterView.OnItemLongClickListener {
    final NewCarpoolFriendActivity activity;

    FriendLongClickListener(NewCarpoolFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        // Header rows are counted in position, so the header count is subtracted to get the
        // friends index: with one header, a press on the first friend gives position 1 and index
        // 0.
        DialogUtil.showConfirmDialog(activity, "确定删除该条好友添加请求？", "不，点错了", "是的", new DeleteConfirmCallback(this,
                position - ((ListView) parent).getHeaderViewsCount()));
        return false;
    }
}
