package com.handmark.pulltorefresh.library;

/**
 * Scroll callback of {@link TopFloatScrollView} (from the app's own changed copy of PullToRefresh).
 */
public interface OnScrollChangedListener {

	/**
	 * Called whenever the scroll view has scrolled.
	 * 
	 * @param scrollY the new vertical scroll position
	 */
	void onScrollChanged(int scrollY);
}
