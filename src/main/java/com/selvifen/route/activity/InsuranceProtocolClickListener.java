/*
 * Click listener for the insurance screen. A click on the tv_protocol view opens WebActivity with
 * the protocol URL string resource in the url extra and a page title in the title extra, and
 * clicks on any other view do nothing.
 */
package com.selvifen.route.activity;

import android.content.Intent;
import android.view.View;

import com.selvifen.R;
import com.selvifen.activity.WebActivity;

class InsuranceProtocolClickListener implements View.OnClickListener {

    final InsuranceActivity activity;

    InsuranceProtocolClickListener(InsuranceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i;
        switch (v.getId()) {
            case R.id.tv_protocol: {
                i = new Intent(activity, WebActivity.class);
                i.putExtra("url", activity.getString(R.string.protocol_url));
                i.putExtra("title", "保险协议");
                activity.startActivity(i);
                break;
            }
            default: {
                break;
            }
        }
    }
}
