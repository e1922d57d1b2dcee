package com.selvifen.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvifen.R;
import com.selvifen.model.Friend;
import com.selvifen.util.ImageOptions;
import com.selvifen.view.CircleImageView;

import java.util.List;

/**
 * 拼友消息：添加拼友的申请
 */
public class CarpoolFriendMessageAdapter extends BaseAdapter {

    final Context context;
    private final List<Friend> friends;

    public CarpoolFriendMessageAdapter(Context context, List<Friend> friends) {
        this.context = context;
        this.friends = friends;
    }

    @Override
    public int getCount() {
        return friends.size();
    }

    @Override
    public Object getItem(int position) {
        return friends.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarpoolFriendMessageHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_carpool_friend_message, null);
            holder = new CarpoolFriendMessageHolder(this);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.container);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.avatar);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.info = (TextView) convertView.findViewById(R.id.info);
            convertView.setTag(holder);
        } else {
            holder = (CarpoolFriendMessageHolder) convertView.getTag();
        }
        Friend friend = friends.get(position);
        ImageLoader.getInstance().displayImage(friend.getU_avatar(), holder.avatar,
                TextUtils.equals(friend.getU_sex(), "2") ? ImageOptions.femaleAvatarOptions : ImageOptions.maleAvatarOptions);
        holder.name.setText(friend.getU_nickname());
        holder.info.setText(friend.isPass() ? "已同意添加为拼友" : "请求添加您为拼友");
        holder.container.setOnClickListener(new FriendMessageClickListener(this));
        return convertView;
    }
}
