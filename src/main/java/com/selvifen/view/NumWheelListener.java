/*
 * Copies each new wheel position into the number dialog's selectedIndex, so after any scroll the
 * dialog holds the index of the item now under the wheel.
 */
package com.selvifen.view;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

/**
 * 数量选择DialogFragment滚轮选择器的内容变化监听器
 * 
 */
class NumWheelListener implements OnWheelChangedListener {
	final SelectNumFragmentDialog dialog;

	NumWheelListener(SelectNumFragmentDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		dialog.selectedIndex = newValue;
	}
}
