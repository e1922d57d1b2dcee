/*
 * Limits the reason text on CancelBeforPayedActivity to 20 bytes in GBK encoding, trimming the end
 * and toasting when the limit is passed.
 */
package com.selvifen.passenger.pinche;

import android.text.Editable;
import android.text.TextWatcher;

import java.io.UnsupportedEncodingException;

class ReasonInputWatcher implements TextWatcher {
	
	 final CancelBeforPayedActivity  activity;

	ReasonInputWatcher(CancelBeforPayedActivity  activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String content = s.toString();
		try {
			// In GBK a Chinese character takes 2 bytes and ASCII 1, so the 20-byte cap means 10
			// Chinese characters or 20 plain ones, as the toast says.
			int length = content.getBytes("GBK").length;
			if (length > 20) {
				// Deleting from s re-enters this watcher, so a long paste is trimmed one character
				// per pass until it fits; e.g. 11 Chinese characters (22 bytes) lose the last one
				// to reach 20 bytes.
				int desLength = content.length() - 1;
				// Removes the last character of the whole text, not necessarily the one just
				// typed.
				s.delete(desLength, content.length());
				activity.showToast("最多10个汉字(或20个字符)");
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
