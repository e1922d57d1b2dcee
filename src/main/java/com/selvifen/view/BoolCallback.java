package com.selvifen.view;

/**
 * 同路选择“是”、“否”点击事件监听器
 */
public interface BoolCallback {
	/**
	 * @param yes true 同路；false不同路
	 */
	 public void onResult(boolean yes);
}
