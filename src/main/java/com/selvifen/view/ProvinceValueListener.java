/*
 * Forwards each NumberPicker value change to ProviencePicker.selectProvince with the new value and
 * ignores the old one.
 */
package com.selvifen.view;

import android.widget.NumberPicker;

/**
 * 省Select控件变化监听器
 *
 */
class ProvinceValueListener implements NumberPicker.OnValueChangeListener {
	final ProviencePicker picker;
	
	ProvinceValueListener(ProviencePicker picker) {
		this.picker = picker;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		this.picker.selectProvince(newVal);
	}
}
