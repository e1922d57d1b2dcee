/*
 * Callback for a banner tap, receiving the pager position of the tapped page.
 */
package com.selvifen.banner;

public interface OnBannerClickListener {
  public void onBannerClick(int pos);
}
