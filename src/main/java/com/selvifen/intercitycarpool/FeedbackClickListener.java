/*
 * Opens the in-app web page for the feedback form from the add-setting screen, passing the page
 * address and a title under the "url" and "title" intent extras.
 */
package com.selvifen.intercitycarpool;

import android.content.Intent;
import android.view.View;

import com.selvifen.activity.WebActivity;

class FeedbackClickListener implements View.OnClickListener {
    final ICAddNewSettingActivity activity;
    FeedbackClickListener(ICAddNewSettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent feedback = new Intent(activity.getActivity(), WebActivity.class);
        feedback.putExtra("url", "http://api.service.example/feedback/form");
        feedback.putExtra("title", "筛选条件新增");
        activity.startActivity(feedback);
    }
}
