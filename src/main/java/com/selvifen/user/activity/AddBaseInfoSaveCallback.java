/*
 * Handles the server reply after the add-base-info activity saves the profile. On success it
 * caches gender, avatar url, nickname and profession in shared preferences. It then opens the next
 * screen chosen by the from_which extra and finishes the activity. On failure it hides progress
 * and shows a toast asking the user to retry.
 */
package com.selvifen.user.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.selvifen.api.ResultCallback;
import com.selvifen.route.activity.DriverReleaseRouteActivity;
import com.selvifen.route.activity.PassengerReleaseRouteActivity;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.SharedPrefs;

class AddBaseInfoSaveCallback implements ResultCallback
{
    final AddBaseInfoActivity activity;
    
    AddBaseInfoSaveCallback(AddBaseInfoActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onStart()
    {
    }
    
    @Override
    public void onSuccess(String rawResponse)
    {
        // Progress is hidden first in both the success and the failure path, so the spinner stops
        // before any other work.
        activity.hideProgress();
        
        final SharedPrefs sharedPrefs = SharedPrefs
                .getInstance(activity.getApplicationContext());
        
        AppUtils2.showShortToast("更新信息成功");
        
        // 保存到本地
        sharedPrefs.putString("gender", activity.profile.getGender()
                + "");
        // Every value is stored as a string; gender is turned into text by string concatenation
        // before it is stored.
        sharedPrefs.putString("avatar_url",
                activity.profile.getAvatarUrl());
        sharedPrefs.putString("nickname",
                activity.profile.getNickname());
        sharedPrefs.putString("profession",
                activity.profile.getProfession());
        
        // from_which names the screen that opened this one; a missing, empty or unrecognised value
        // skips navigation, and the activity just finishes.
        final String fromWhich = activity.getIntent().getStringExtra(
                "from_which");
        if (!TextUtils.isEmpty(fromWhich))
        {
            // OwnerHome and carInfoFragment both open the driver route screen with from_which set
            // to AddBaseInfo, while PassengerHome opens the passenger route screen without that
            // extra.
            if (fromWhich
                    .equals("OwnerHome"))
            {
                // 车主发布路线
                final Intent intent = new Intent(activity,
                        DriverReleaseRouteActivity.class);
                intent.putExtra("from_which",
                        "AddBaseInfo");
                activity.startActivity(intent);
            }
            else if (fromWhich
                    .equals("PassengerHome"))
            {
                // 乘客发布路线
                final Intent intent = new Intent(activity,
                        PassengerReleaseRouteActivity.class);
                activity.startActivity(intent);
            }
            else if (fromWhich
                    .equals("carInfoFragment"))
            {
                // 车辆信息
                final Intent intent = new Intent(activity,
                        DriverReleaseRouteActivity.class);
                intent.putExtra("from_which",
                        "AddBaseInfo");
                activity.startActivity(intent);
            }
        }
        
        // Finishing after startActivity takes this screen off the back stack, so it is not shown
        // again on back.
        activity.finish();
    }
    
    @Override
    public void onFailure(Throwable t, String strMsg)
    {
        // The activity stays open on failure so the user can try saving again.
        activity.hideProgress();
        AppUtils2.showShortToast("更新信息失败，请重新更新");
    }
}
