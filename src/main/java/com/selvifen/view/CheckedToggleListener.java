/*
 * Switches TimePickerDialog's checkLayout and checkBox together from the checkbox state: checking
 * hides checkLayout and marks checkBox selected, and unchecking shows checkLayout again and clears
 * the selection.
 */
package com.selvifen.view;

import android.view.View;
import android.widget.CompoundButton;

/**
 * “具体时间”勾选监听器
 * 
 */
class CheckedToggleListener implements CompoundButton.OnCheckedChangeListener {
	final TimePickerDialog owner;

	CheckedToggleListener(TimePickerDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {//选中状态
			owner.checkLayout.setVisibility(View.GONE);
			owner.checkBox.setSelected(true);
		} else {//未选中状态
			owner.checkLayout.setVisibility(View.VISIBLE);
			owner.checkBox.setSelected(false);
		}
	}
}
