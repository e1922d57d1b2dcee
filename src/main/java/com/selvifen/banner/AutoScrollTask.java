/*
 * Advances the banner pager by one page every 5000 ms on the main handler and reschedules itself
 * after each step until it is stopped. The running flag makes repeated start or stop calls
 * harmless.
 */
package com.selvifen.banner;

class AutoScrollTask implements Runnable {

  private boolean running;
  private int intervalMillis;
  final BannerLayout layout;

  public AutoScrollTask(BannerLayout layout) {
    super();
    this.layout = layout;
    this.intervalMillis = 5000;
    this.running = false;
  }

  public void start() {
    if (!running) {
      this.running = true;
      UiUtils.removeCallbacks(this);
      UiUtils.postDelayed(this, intervalMillis);
    }
  }

  public void stop() {
    if (running) {
      UiUtils.removeCallbacks(this);
      this.running = false;
    }
  }

  @Override public void run() {
    if (this.running) {
      // Clearing pending posts first keeps only one scheduled run at a time.
      UiUtils.removeCallbacks(this);
      int cur = layout.viewPager.getCurrentItem();
      layout.viewPager.setCurrentItem(cur + 1, true);
      UiUtils.postDelayed(this, intervalMillis);
    }
  }
}
