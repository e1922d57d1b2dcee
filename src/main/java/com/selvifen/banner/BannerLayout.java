/*
 * Builds a looping image banner: a full-size ViewPager with a page indicator pinned bottom-center,
 * an auto-scroll task, and a touch listener that pauses scrolling. Data is either a banner list,
 * shown from image URLs, or drawable resource ids; a non-empty banner list wins and sets the
 * looping flag that the adapter and indicator read to pick the source. Pages map to items by
 * position modulo the list size.
 */
package com.selvifen.banner;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.selvifen.R;
import com.selvifen.model.Banner;

import java.util.List;

public class BannerLayout extends BaseBannerView<List<Banner>> implements ViewPager.OnPageChangeListener {

  /**
   * These fields are assigned inside createView, which the superclass constructor calls; they
   * carry no initializers, since an initializer would run after that call and overwrite the
   * values.
   */
  ViewPager viewPager;
  private IndicatorView indicator;
  private RelativeLayout container;
  AutoScrollTask autoScroller;
  private BannerPagerAdapter adapter;

  public OnBannerClickListener bannerClickListener;
  private List<Integer> resourceIds;
  boolean looping;

  @Override protected View createView() {
    container = new RelativeLayout(UiUtils.getAppContext());
    AbsListView.LayoutParams para =
        new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
            AbsListView.LayoutParams.MATCH_PARENT);
    container.setLayoutParams(para);
    // viewPager
    viewPager = new ViewPager(UiUtils.getAppContext());
    RelativeLayout.LayoutParams viewPagerLayoutParams =
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT);
    viewPager.setLayoutParams(viewPagerLayoutParams);

    adapter = new BannerPagerAdapter(this);
    viewPager.setAdapter(adapter);

    // indicator
    indicator = new IndicatorView(UiUtils.getAppContext());
    indicator.setInterval(10);
    indicator.setIndicatorDrawable(UiUtils.getDrawable(R.drawable.banner_indicator));
    RelativeLayout.LayoutParams indicatorLayoutParams =
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
    indicatorLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    indicatorLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    // Margins are raw pixels, 20 on the right and 20 on the bottom.
    indicatorLayoutParams.setMargins(0, 0, 20, 20);
    indicator.setLayoutParams(indicatorLayoutParams);
    indicator.setSelection(0);
    // listener
    viewPager.setOnPageChangeListener(this);

    // container
    container.addView(viewPager);
    container.addView(indicator);

    this.autoScroller = new AutoScrollTask(this);

    // The touch listener returns false, so the pager still handles the swipe.
    this.viewPager.setOnTouchListener(new BannerTouchListener(this));

    return container;
  }

  @Override public void onDataChanged() {
    List<Banner> list = getData();
    List<Integer> list2 = getResourceIds();

    // 从中间位置开始, 以便向两侧循环滑动
    if (list != null && list.size() > 0) { // 填充图片
      looping = true;
      indicator.setCount(list.size());
      // Starting far from page zero leaves room to swipe backward; with 3 banners the pager starts
      // at 3000, and 3000 % 3 = 0, so the first banner and the first dot line up.
      int offset = list.size() * 1000;
      viewPager.setCurrentItem(offset, false);
    } else if (list2 != null && list2.size() > 0) {
      looping = false;
      indicator.setCount(list2.size());
      int offset = list2.size() * 1000;
      viewPager.setCurrentItem(offset, false);
    }
    // This runs even when both lists are empty; start does nothing if scrolling is already on.
    this.autoScroller.start();
  }

  @Override public void onPageScrollStateChanged(int state) {

  }

  @Override public void onPageScrolled(int position, float positionOffset,
      int positionOffsetPixels) {

  }

  @Override public void onPageSelected(int position) {
    if (looping) {
      // Maps the endless pager position back to an item index, e.g. position 3004 with 3 banners
      // selects dot 1.
      indicator.setSelection(position % getData().size());
    } else {
      indicator.setSelection(position % getResourceIds().size());
    }
  }

  public void startAutoScroll() {
    if (this.autoScroller != null) {
      this.autoScroller.start();
    }
  }

  public void stopAutoScroll() {
    if (this.autoScroller != null) {
      this.autoScroller.stop();
    }
  }

  public void setBannerClickListener(OnBannerClickListener listener) {
    this.bannerClickListener = listener;
  }

  public void setResourceIds(List<Integer> resourceIds) {
    this.resourceIds = resourceIds;
    this.onDataChanged();
  }

  public List<Integer> getResourceIds() {
    return this.resourceIds;
  }

}
