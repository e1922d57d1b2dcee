/*
 * Base for a view holder that builds its view once in the constructor, tags that view with itself,
 * and calls onDataChanged whenever new data is set.
 */
package com.selvifen.banner;

import android.view.View;

public abstract class BaseBannerView<Data> {

  protected View view;
  protected Data data;

  public BaseBannerView() {
    this.view = createView();
    this.view.setTag(this);
  }

  protected abstract View createView();

  public View getView() {
    return view;
  }

  public void setData(Data data) {
    this.data = data;
    onDataChanged();
  }

  public Data getData() {
    return this.data;
  }

  public abstract void onDataChanged();
}
