/*
 * Screen that lists incoming friend requests in a pull-to-refresh list. Other classes in the
 * package work on its package-private fields: FriendListCallback replaces friends and toggles the
 * views, DeleteFriendCallback removes entries, and FriendAdapter renders each friend through
 * bindFriend. onCreate must build the views, the empty list and the adapter before the first
 * loadFriends.
 */
package com.selvifen.friend;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.api.ApiClient;
import com.selvifen.model.Friend;
import com.selvifen.util.ImageOptions;

import java.util.ArrayList;
import java.util.List;

public class NewCarpoolFriendActivity extends BaseActivity {
    static final String TAG = NewCarpoolFriendActivity.class.getName();
    PullToRefreshAdapterViewBase listView;
    List<Friend> friends;
    FriendAdapter adapter;
    TextView emptyView;

    /**
     * Fills one recycled row. When u_sex equals "2" the nickname gets the "女士" suffix, and any
     * other value, null included, gets "先生"; an empty nickname shows blank text with no suffix.
     */
    void bindFriend(FriendViewHolder holder, final Friend friend) {
        loadAvatar(holder.avatar, friend.getU_avatar(), friend.getU_sex());
        if (TextUtils.isEmpty(friend.getU_nickname())) {
            holder.nicknameText.setText("");
        } else {
            if (TextUtils.equals(friend.getU_sex(), "2")) {
                holder.nicknameText.setText(friend.getU_nickname() + "女士");
            } else {
                holder.nicknameText.setText(friend.getU_nickname() + "先生");
            }
        }
        // Already-passed requests get the same disabled agreed look that AgreeCallback applies
        // after a successful accept.
        if (friend.isPass()) {
            holder.actionButton.setText("已同意");
            holder.actionButton.setBackgroundColor(getResources().getColor(R.color.friend_agreed_bg));
            holder.actionButton.setClickable(false);
            holder.actionButton.setFocusable(false);
        }
        // A new listener is set on every bind because the holder and its button may be reused for
        // a different friend.
        holder.actionButton.setOnClickListener(new AgreeClickListener(this, friend, holder));
    }

    final void loadFriends() {
        ApiClient.getFriendRequests(new FriendListCallback(this));
    }

    public void initViews() {
        setTitleBar(new NewFriendBackListener(this), "新的拼友", null, null);

        emptyView = (TextView) findViewById(R.id.empty_view);
        listView = (PullToRefreshListView) findViewById(R.id.friend_list);
        // Both pull directions are enabled, but FriendRefreshListener acts only on pull-down.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy().setLastUpdatedLabel("");
        listView.getLoadingLayoutProxy().setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy().setRefreshingLabel("正在帮您刷新...");
        listView.getLoadingLayoutProxy().setReleaseLabel("松开立即刷新...");
        listView.setOnRefreshListener(new FriendRefreshListener(this));
        ((ListView) listView.getRefreshableView()).setOnItemLongClickListener(new FriendLongClickListener(this));
    }

    /**
     * With a URL, the avatar loads through the image loader with options chosen by u_sex; without
     * one, a bundled drawable is used, picked by the same "2" test.
     */
    private void loadAvatar(ImageView v, String u_avatar, String u_sex) {
        if (!TextUtils.isEmpty(u_avatar)) {
            if (TextUtils.equals(u_sex, "2")) {
                ImageLoader.getInstance().displayImage(u_avatar, v, ImageOptions.femaleAvatarOptions);
            } else {
                ImageLoader.getInstance().displayImage(u_avatar, v, ImageOptions.maleAvatarOptions);
            }
        } else {
            if (TextUtils.equals(u_sex, "2")) {
                v.setImageResource(R.drawable.avatar_girl_large);
            } else {
                v.setImageResource(R.drawable.avatar_boy_large);
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carpool_friend_recommend_new);
        initViews();
        // Created before the adapter because getCount reads friends.size() as soon as the adapter
        // is attached.
        friends = new ArrayList<>();
        adapter = new FriendAdapter(this);
        listView.setAdapter(adapter);
        // The adapter must already be attached, since FriendListCallback notifies it when the
        // reply arrives.
        loadFriends();
    }
}
