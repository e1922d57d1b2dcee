/*
 * Formats the phone input as 3-4-4 digits with dashes while typing, and keeps the clear button and
 * SMS button in step with the text. beforeTextChanged stores the old length in retryCount.
 * onTextChanged compares against it to tell typing from deleting. setText calls re-enter this
 * watcher with the new text.
 */
package com.selvifen.user.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;

class PhoneNumberWatcher implements TextWatcher {

	final LoginActivity activity;

	PhoneNumberWatcher(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		int index = editable.length();
		Selection.setSelection(editable, index);
		if (index <= 0) {
			activity.clearPhoneButton.setVisibility(View.INVISIBLE);
		} else {
			activity.clearPhoneButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// Only the previous length is kept; it is used to tell whether the text grew or shrank.
		activity.retryCount = s.length();

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// 13 characters means 11 digits plus two dashes. Any other length resets the button and
		// countdown.
		if (s.length() == 13) {
			activity.resetSmsButton();
		} else {
			activity.showSmsButtonIdle();
			activity.resetCountdown();
		}

		// 自动在第 3、7 位数字后插入分隔符 "-"
		if (s.length() > activity.retryCount) {
			// Typing "138" (2→3) becomes "138-". In the nested call the length is 4 and the last
			// character is '-', so nothing more changes.
			if (s.length() == 3 || s.length() == 8) {
				activity.phoneInput.setText(s + "-");
			}
			// Inserts the missing dash when the fourth or ninth character arrives as a digit:
			// "1381" becomes "138-1".
			if ((s.length() == 4 && s.charAt(s.length() - 1) != '-')
					|| (s.length() == 9 && s.charAt(s.length() - 1) != '-')) {
				activity.phoneInput.setText(s.subSequence(0, s.length() - 1)
						+ "-" + s.charAt(s.length() - 1));
			}
		} else {
			// Shrinking to 4 or 9 means a dash is now last, so it is dropped too: deleting from
			// "138-1" gives "138".
			if (s.length() == 9) {
				activity.phoneInput.setText(s.subSequence(0, s.length() - 1));
			} else if (s.length() == 4) {
				activity.phoneInput.setText(s.subSequence(0, s.length() - 1));
			}
		}

		activity.voiceCodeSent = false;
	}
}
