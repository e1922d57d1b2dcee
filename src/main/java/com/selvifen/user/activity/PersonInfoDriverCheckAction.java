/*
 * Tip confirm handler in PersonInfoActivity. It sends the user on to publishing a route, or first
 * to the basic info screen when the profile is incomplete. PersonInfoActivity is finished in both
 * cases.
 */
package com.selvifen.user.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.selvifen.SelviFenApplication;
import com.selvifen.activity.ClickAction;
import com.selvifen.model.User;
import com.selvifen.route.activity.DriverReleaseRouteActivity;
import com.selvifen.view.TipsActionListener;

class PersonInfoDriverCheckAction implements TipsActionListener {
    final PersonInfoActivity activity;

    PersonInfoDriverCheckAction(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvifen.view.TipsActionListener
    public void confirm() {
        // The tip message and its action are cleared before any navigation.
        this.activity.setMessage((String) null, (ClickAction) null);
        User user = SelviFenApplication.getInstance().loadUser();
        // A missing user, an empty nickname or an empty sex leads to AddBaseInfoActivity with
        // from_which set to carInfoFragment. Only a complete profile goes to
        // DriverReleaseRouteActivity.
        if (user == null || TextUtils.isEmpty(user.getU_nickname()) || TextUtils.isEmpty(user.getU_sex())) {
            Intent intent = new Intent(this.activity, AddBaseInfoActivity.class);
            intent.putExtra("from_which", "carInfoFragment");
            this.activity.startActivity(intent);
        } else {
            this.activity.startActivity(new Intent(this.activity, DriverReleaseRouteActivity.class));
        }
        this.activity.finish();
    }
}
