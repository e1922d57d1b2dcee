/*
 * Opens a WebActivity for a tapped banner on the passenger home screen, reading the banner list
 * from the fragment reached through its PassengerBannerCallback.
 */
package com.selvifen.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.selvifen.activity.WebActivity;
import com.selvifen.banner.OnBannerClickListener;
import com.selvifen.model.Banner;
import com.selvifen.util.LogUtil2;

class PassengerBannerClickListener implements OnBannerClickListener {

    final PassengerBannerCallback callback;

    PassengerBannerClickListener(PassengerBannerCallback cb) {
        callback = cb;
    }

    @Override
    public void onBannerClick(int i) {
        LogUtil2.debug("点击", "网络,第几张图片:" + i % callback.fragment.banners.size());
        // The reported position is wrapped onto the list with modulo, so position 5 with 2 banners
        // gives index 1.
        int index = i % callback.fragment.banners.size();
        Banner banner = callback.fragment.banners.get(index);
        // A banner with a null or empty URL does nothing when tapped.
        if (!TextUtils.isEmpty(banner.getUrl())) {
            Intent intent = new Intent(callback.fragment.context, WebActivity.class);
            intent.putExtra("url", banner.getUrl());
            intent.putExtra("title", banner.getB_title());
            callback.fragment.context.startActivity(intent);
        }
    }
}
