/*
 * Callback that receives the picker and the chosen index once a province selection ends.
 */
package com.selvifen.view;

/**
 * 省结束选择监听器
 * 
 */
public interface ProvinceSelectListener {
	public void onProvinceSelected(ProviencePicker picker, int select);
}
