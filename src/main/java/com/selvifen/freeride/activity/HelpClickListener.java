/*
 * Opens the in-app web screen on a fixed help page, passing the page address and a screen title as
 * intent extras.
 */
package com.selvifen.freeride.activity;

import android.content.Intent;
import android.view.View;

import com.selvifen.activity.WebActivity;

class HelpClickListener implements View.OnClickListener {
    final FreeRideActivity activity;

    HelpClickListener(FreeRideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Started from the activity context, so no new-task flag is needed.
        Intent intent = new Intent(activity,WebActivity.class);
        intent.putExtra("url", "http://www.ridesharing.example/publicfile/gysfc/index.html");
        intent.putExtra("title", "公益顺风车");
        activity.startActivity(intent);
    }

}
