/*
 * Runnable that asks the indicator view to lay itself out again when run.
 */
package com.selvifen.banner;

class IndicatorRefresher implements Runnable {
  final IndicatorView indicator;

  IndicatorRefresher(IndicatorView indicator) {
    this.indicator = indicator;
  }

  @Override public void run() {
    this.indicator.requestLayout();
  }
}
