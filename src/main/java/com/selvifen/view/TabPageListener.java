package com.selvifen.view;

/**
 * Tab页面变化监听器
 * 
 */
public interface TabPageListener {
	
	/**
	 * This method will be invoked when the current page is scrolled, either as part
	 * of a programmatically initiated smooth scroll or a user initiated touch scroll.
	 */
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

	/**
	 * This method will be invoked when a new page becomes selected. Animation is not
	 * necessarily complete.
	 */
	public void onPageSelected(int position);

	/**
	 * Called when the scroll state changes. Useful for discovering when the user
	 * begins dragging, when the pager is automatically settling to the current page,
	 * or when it is fully stopped/idle.
	 */
	public void onPageScrollStateChanged(int state);
}
