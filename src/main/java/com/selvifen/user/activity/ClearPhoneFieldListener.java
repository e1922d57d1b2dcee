/*
 * Click listener that empties the login activity's phone input field by setting its text to an
 * empty string.
 */
package com.selvifen.user.activity;

import android.view.View;

class ClearPhoneFieldListener implements View.OnClickListener {

	final LoginActivity activity;

	ClearPhoneFieldListener(LoginActivity lActivity) {
		activity = lActivity;
	}

	@Override
	public void onClick(View v) {
		activity.phoneInput.setText("");
	}
}
