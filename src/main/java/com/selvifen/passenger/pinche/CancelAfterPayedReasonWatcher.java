/*
 * Caps the cancel-reason text at 20 bytes in GBK encoding, removing the last character and showing
 * a limit toast whenever an edit goes over.
 */
package com.selvifen.passenger.pinche;

import android.text.Editable;
import android.text.TextWatcher;

import java.io.UnsupportedEncodingException;

class CancelAfterPayedReasonWatcher implements TextWatcher {

	final CancelAfterPayedActivity activity;
	
	CancelAfterPayedReasonWatcher(CancelAfterPayedActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		String reason = s.toString();
		try {
			// GBK takes two bytes per Chinese character and one per ASCII character, so ten
			// Chinese or twenty ASCII characters fit; an eleventh Chinese character makes 22 bytes
			// and is cut.
			if(reason.getBytes("GBK").length > 20) {
				s.delete(reason.length() - 1, reason.length());
				activity.showToast("最多10个汉字(或20个字符)");
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int before,
			int count) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
