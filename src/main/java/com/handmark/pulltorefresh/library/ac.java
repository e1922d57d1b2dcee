package com.handmark.pulltorefresh.library;

/**
 * Scroll callback of {@link TopFloatScrollView} (from the app's own changed copy of PullToRefresh;
 * its real name is unknown, the code calls it {@code ac}).
 */
public interface ac {

	/**
	 * Called whenever the scroll view has scrolled.
	 * 
	 * @param scrollY the new vertical scroll position
	 */
	void a(int scrollY);
}
