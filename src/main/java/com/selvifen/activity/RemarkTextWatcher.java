/*
 * After each edit, updates the remark counter shown as length "/20". The counter is highlighted
 * while there is text and gray when the input is empty.
 */
package com.selvifen.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.selvifen.R;

class RemarkTextWatcher implements TextWatcher {
	final RemarkActivity activity;
	RemarkTextWatcher(RemarkActivity activity) {
		this.activity = activity;
	}
	@Override
	public void afterTextChanged(Editable s) {
		activity.textLength = s.length();
		activity.counterText.setText(activity.textLength + "/20");
		if (activity.textLength > 0) {
			activity.highlightCounter(activity.counterText);
		} else {
			activity.counterText.setTextColor(activity.getResources().getColor(R.color.font_gray_gg));
		}
		// Moves the cursor to the end after every change, including whole-text replacements made
		// by the preset listener.
		Selection.setSelection(s, s.length());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
