package com.selvifen.passenger.pinche;

import android.text.Editable;
import android.text.TextWatcher;

import java.io.UnsupportedEncodingException;

class CanclePReasonWatcher implements TextWatcher {

	final CanclePReasonActivity activity;

	CanclePReasonWatcher(CanclePReasonActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String reason = s.toString();
		try {
			if (reason.getBytes("GBK").length > 20) {
				s.delete(reason.length() - 1, reason.length());
				activity.showToast("最多10个汉字(或20个字符)");
			}
			activity.count = s.toString().getBytes("GBK").length;
			activity.countText.setText(activity.count + "/" + 20);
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
