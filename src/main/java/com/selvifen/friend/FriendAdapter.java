/*
 * List adapter over NewCarpoolFriendActivity.friends. It reads that field on every call instead of
 * keeping its own copy, so a list replaced by FriendListCallback or shortened by
 * DeleteFriendCallback shows after notifyDataSetChanged. Row views are recycled through a
 * FriendViewHolder and filled by bindFriend.
 */
package com.selvifen.friend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.model.Friend;
import com.selvifen.view.CircleImageView;

class FriendAdapter extends BaseAdapter {
    final NewCarpoolFriendActivity activity;

    FriendAdapter(NewCarpoolFriendActivity newFriendActivity) {
        this.activity = newFriendActivity;
    }

    @Override
    public int getCount() {
        return this.activity.friends.size();
    }

    @Override
    public Object getItem(int position) {
        return this.activity.friends.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id shifts when an earlier entry is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FriendViewHolder holder;
        // A row is inflated only when no recycled view is offered; the holder is stored as the
        // view's tag so later calls skip findViewById.
        if (convertView == null) {
            holder = new FriendViewHolder(this.activity);
            convertView = View.inflate(this.activity, R.layout.carpool_friend_recommend_list_item, null);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.avatar);
            holder.nicknameText = (TextView) convertView.findViewById(R.id.nickname);
            holder.actionButton = (Button) convertView.findViewById(R.id.action);
            convertView.setTag(holder);
        } else {
            holder = (FriendViewHolder) convertView.getTag();
        }
        Friend friend = this.activity.friends.get(position);
        // Binding runs on every call, new or recycled, so the avatar, nickname and click listener
        // come from the friend at this position.
        this.activity.bindFriend(holder, friend);
        return convertView;
    }
}
