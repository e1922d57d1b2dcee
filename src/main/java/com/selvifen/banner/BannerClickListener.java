/*
 * Forwards a click on one banner image to the layout's banner click listener, passing the pager
 * position captured when the image was set up.
 */
package com.selvifen.banner;

import android.view.View;

class BannerClickListener implements View.OnClickListener {
  final BannerPagerAdapter adapter;
  final int position;

  BannerClickListener(BannerPagerAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override public void onClick(View v) {
    adapter.layout.bannerClickListener.onBannerClick(this.position);
  }

}
