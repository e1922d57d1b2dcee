/*
 * Supplies banner pages to the pager from the layout's banner URLs or resource ids, chosen by its
 * looping flag. It reuses image views: destroyItem parks removed views in a pool that
 * instantiateItem drains before it creates new ones.
 */
package com.selvifen.banner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvifen.util.ImageOptions;

import java.util.ArrayList;
import java.util.List;

class BannerPagerAdapter extends PagerAdapter {

  final BannerLayout layout;
  List<ImageView> recycledViews = new ArrayList<ImageView>();

  BannerPagerAdapter(BannerLayout layout) {
    super();
    this.layout = layout;
  }

  @Override public Object instantiateItem(ViewGroup container, int position) {
    ImageView imageView;
    if (recycledViews.size() > 0) {
      imageView = recycledViews.remove(0);
    } else {
      imageView = new ImageView(UiUtils.getAppContext());
      imageView.setScaleType(ImageView.ScaleType.FIT_XY);

    }
    // Position is reduced modulo the list size, so the same item repeats every size pages.
    if (layout.looping) {
      int index = position % layout.getData().size();
      String url = layout.getData().get(index).getImg_url();
      ImageLoader.getInstance().displayImage(url, imageView, ImageOptions.bannerOptions);
    } else {
      int index = position % layout.getResourceIds().size();
      int resId = layout.getResourceIds().get(index);
      // Resource ids become the image loader's drawable scheme URI, so both sources go through the
      // same loader and display options.
      String url = "drawable://" + resId;
      ImageLoader.getInstance().displayImage(url, imageView, ImageOptions.bannerOptions);
    }

    container.addView(imageView, 0);

    if (layout.bannerClickListener != null) {
      // The listener gets the raw pager position, such as 3001, not the list index.
      imageView.setOnClickListener(new BannerClickListener(this, position));
    }
    return imageView;
  }

  @Override public void destroyItem(ViewGroup container, int position, Object object) {

    if (object != null && object instanceof ImageView) {
      ImageView imageView = (ImageView) object;
      container.removeView(imageView);
      recycledViews.add(imageView);
    }
  }

  @Override public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  // 页数取最大值以实现循环滚动
  @Override public int getCount() {
    return Integer.MAX_VALUE;
  }

}
