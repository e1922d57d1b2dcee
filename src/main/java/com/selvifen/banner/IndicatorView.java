package com.selvifen.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 轮播图页码指示器：一排圆点，当前页的圆点为选中状态
 */
public class IndicatorView extends LinearLayout {
  private Drawable indicatorDrawable;
  private int interval;
  private int selection;

  public IndicatorView(Context context) {
    super(context);
    setOrientation(HORIZONTAL);
  }

  public void setIndicatorDrawable(Drawable indicatorDrawable) {
    this.indicatorDrawable = indicatorDrawable;
  }

  /** 圆点间距（像素） */
  public void setInterval(int interval) {
    this.interval = interval;
  }

  public void setCount(int count) {
    removeAllViews();
    for (int i = 0; i < count; i++) {
      ImageView dot = new ImageView(getContext());
      if (indicatorDrawable != null) {
        dot.setImageDrawable(indicatorDrawable.getConstantState().newDrawable().mutate());
      }
      LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      if (i > 0) {
        params.leftMargin = interval;
      }
      addView(dot, params);
    }
    setSelection(selection);
    post(new IndicatorRefresher(this));
  }

  public void setSelection(int position) {
    selection = position;
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).setSelected(i == position);
    }
  }
}
