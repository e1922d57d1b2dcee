/*
 * Text watcher that makes the submit button clickable only while the typed text is a valid phone
 * number. It also switches the button's background between an orange drawable and a grey one.
 */
package com.selvifen.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.selvifen.R;
import com.selvifen.util.AppUtils2;

class InvitePersonTextWatcher implements TextWatcher {
	final InvitePersonActivity activity;

	InvitePersonTextWatcher(InvitePersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
	}

	@Override
	public void beforeTextChanged(CharSequence text,
			int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence text, int start,
			int before, int count) {
		// The whole text is checked on every change, so deleting one digit from a valid number
		// disables the button at once.
		if (AppUtils2.isValidPhoneNumber(text.toString())) {
			activity.submitButton.setBackgroundResource(R.drawable.new_style_btn_orange);
			activity.submitButton.setClickable(true);
			return;
		} else {
			activity.submitButton.setBackgroundResource(R.drawable.new_style_button_grey);
			activity.submitButton.setClickable(false);
		}
	}
}
