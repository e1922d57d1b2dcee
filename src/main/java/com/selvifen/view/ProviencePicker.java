package com.selvifen.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

/**
 * 车牌省份简称选择控件
 */
public class ProviencePicker extends FrameLayout {
	final String[] proviences = { "京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑", "湘", "皖", "鲁", "新", "苏", "浙",
			"赣", "鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "闽", "贵", "粤", "青", "藏", "川", "宁", "琼" };
	private OnProvienceChangedListener listener;

	public ProviencePicker(Context context) {
		super(context);
		NumberPicker picker = new NumberPicker(context);
		picker.setMinValue(0);
		picker.setMaxValue(proviences.length - 1);
		picker.setDisplayedValues(proviences);
		picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		picker.setOnValueChangedListener(new ProvinceValueListener(this));
		addView(picker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}

	public void setOnnProvienceChangedListener(OnProvienceChangedListener listener) {
		this.listener = listener;
	}

	void selectProvince(int index) {
		if (listener != null) {
			listener.onProvienceChanged(this, index);
		}
	}

	public interface OnProvienceChangedListener {
		void onProvienceChanged(ProviencePicker view, int provience);
	}
}
