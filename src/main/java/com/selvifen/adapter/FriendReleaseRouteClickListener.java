/*
 * Chooses where a tap on a friend's release-route control leads, using the stored login flag and
 * the cached user profile. A logged-in user whose profile has both a nickname and a sex goes to
 * PassengerReleaseRouteActivity with the friend passed as a minimal User. A logged-in user missing
 * either field goes to AddBaseInfoActivity, and anyone not logged in goes to LoginActivity.
 */
package com.selvifen.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.selvifen.SelviFenApplication;
import com.selvifen.model.Friend;
import com.selvifen.model.User;
import com.selvifen.route.activity.PassengerReleaseRouteActivity;
import com.selvifen.user.activity.AddBaseInfoActivity;
import com.selvifen.user.activity.LoginActivity;
import com.selvifen.util.SharedPrefs;

class FriendReleaseRouteClickListener implements View.OnClickListener {

    final CarpoolFriendAdapter adapter;
    final Friend friend;

    FriendReleaseRouteClickListener(CarpoolFriendAdapter adapter, Friend friend) {
        this.adapter = adapter;
        this.friend = friend;
    }

    @Override
    public void onClick(final View view) {

        // Login state comes from shared preferences and counts as false when the key was never
        // written.
        boolean isLogin = SharedPrefs.getInstance(adapter.context).getBoolean("isLogin", false);
        User user = SelviFenApplication.getInstance().loadUser();
        if (isLogin) {
            // A null user, an empty nickname or an empty sex each count as an incomplete profile
            // and send the user to fill in base info first.
            if (user != null
                    && !TextUtils.isEmpty(user.getU_nickname())
                    && !TextUtils.isEmpty(user.getU_sex())) {

                // The friend, not the current user, is packed as the "user" extra, with only id,
                // sex and nickname copied and the id turned into a string.
                User mUser = new User();
                mUser.setU_id("" + friend.getU_id());
                mUser.setU_sex(friend.getU_sex());
                mUser.setU_nickname(friend.getU_nickname());
                Intent intent = new Intent(adapter.context, PassengerReleaseRouteActivity.class);
                intent.putExtra("user", mUser);
                adapter.context.startActivity(intent);
            } else {
                Intent intent = new Intent(adapter.context, AddBaseInfoActivity.class);
                intent.putExtra("from_which", "PassengerHome");
                adapter.context.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(adapter.context, LoginActivity.class);
            adapter.context.startActivity(intent);
        }
    }
}
