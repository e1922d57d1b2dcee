package com.selvifen.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvifen.R;
import com.selvifen.model.Friend;
import com.selvifen.util.ImageOptions;
import com.selvifen.view.CircleImageView;

import java.util.List;

/**
 * 我的拼友列表
 */
public class CarpoolFriendAdapter extends BaseAdapter {

    final Context context;
    final String personType;
    private final List<Friend> friends;

    public CarpoolFriendAdapter(Context context, List<Friend> friends, String personType) {
        this.context = context;
        this.friends = friends;
        this.personType = personType;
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
        CarpoolFriendHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_carpool_friend, null);
            holder = new CarpoolFriendHolder(this);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.container);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.avatar);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.genderIcon = (ImageView) convertView.findViewById(R.id.gender_icon);
            holder.driverIcon = (ImageView) convertView.findViewById(R.id.driver_icon);
            holder.driverIcon.setImageResource(R.drawable.default_driver_icon);
            holder.info = (TextView) convertView.findViewById(R.id.info);
            convertView.setTag(holder);
        } else {
            holder = (CarpoolFriendHolder) convertView.getTag();
        }
        Friend friend = friends.get(position);
        boolean female = TextUtils.equals(friend.getU_sex(), "2");
        ImageLoader.getInstance().displayImage(friend.getU_avatar(), holder.avatar,
                female ? ImageOptions.femaleAvatarOptions : ImageOptions.maleAvatarOptions);
        holder.name.setText(friend.getU_nickname());
        holder.genderIcon.setImageResource(female ? R.drawable.girl_gender_icon : R.drawable.boy_gender_icon);
        holder.driverIcon.setVisibility(TextUtils.equals(friend.getU_is_driver_check(), "2") ? View.VISIBLE : View.GONE);
        holder.info.setText("一起拼车" + friend.getU_cishu() + "次");
        holder.avatar.setOnClickListener(new FriendProfileClickListener(this, friend));
        // 乘客（PERSON_TYPE 1）选中拼友后一键发布行程，司机则与拼友聊天
        if (TextUtils.equals(personType, "1")) {
            holder.container.setOnClickListener(new FriendReleaseRouteClickListener(this, friend));
        } else {
            holder.container.setOnClickListener(new FriendChatClickListener(this, friend));
        }
        return convertView;
    }
}
