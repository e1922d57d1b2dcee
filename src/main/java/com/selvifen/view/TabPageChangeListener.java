/*
 * Keeps PagerSlidingTabStrip in step with its ViewPager. A selection recolours the tab text;
 * scrolling records position and offset, scrolls the tab row and redraws; an idle state snaps to
 * the current tab. Each event is then relayed to delegatePageListener and scrollPageListener, each
 * only if it is non-null.
 */
package com.selvifen.view;

import android.support.v4.view.ViewPager;

/**
 * Tab切换事件处理类，包含：
 * ① Tab文本滚动；
 * ② Tab文本状态变化
 *
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	final PagerSlidingTabStrip strip;

	TabPageChangeListener(PagerSlidingTabStrip strip) {
		this.strip = strip;
	}
	
	//设置Tab文本颜色（选择状态）
	@Override
	public void onPageSelected(int position) {
		// 设置Tab选中/未选中文本颜色
		strip.setTextSelect(position);
		if (strip.delegatePageListener != null)
			strip.delegatePageListener.onPageSelected(position);// 如有需要，在具体调用PagerSlidingTabStrip位置进行实现相应逻辑
		if (strip.scrollPageListener != null) {
			strip.scrollPageListener.onPageSelected(position);// 滚动
		}
	}
	
	//设置Tab文本属性
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		strip.currentPosition = position;
		strip.currentPositionOffset = positionOffset;
		// The tab row follows the swipe by the same fraction of the current tab's width, e.g.
		// offset 0.5 on a 200 px tab scrolls 100 px past it. The tabs container must have a child
		// at position.
		strip.scrollToChild(position, (int) (positionOffset * strip.tabsContainer.getChildAt(position).getWidth()));
		// 刷新绘制Tab指示器的位置
		strip.invalidate();
		if (strip.delegatePageListener != null) {
			strip.delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
		if (strip.scrollPageListener != null) {
			strip.scrollPageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		if (state == ViewPager.SCROLL_STATE_IDLE) {//状态0：静止，滚动结束时调用
			// Once the pager has settled, any fractional offset is dropped and the row aligns to
			// the pager's current item.
			strip.scrollToChild(strip.pager.getCurrentItem(), 0);
		}
		if (strip.delegatePageListener != null) {
			strip.delegatePageListener.onPageScrollStateChanged(state);
		}
		if (strip.scrollPageListener != null) {
			strip.scrollPageListener.onPageScrollStateChanged(state);
		}
	}
}
