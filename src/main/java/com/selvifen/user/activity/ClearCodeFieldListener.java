/*
 * Click listener that empties the login activity's code input field by setting its text to an
 * empty string.
 */
package com.selvifen.user.activity;

import android.view.View;

class ClearCodeFieldListener implements View.OnClickListener {

	final LoginActivity activity;

	ClearCodeFieldListener(LoginActivity loginActivity) {
		activity = loginActivity;
	}

	@Override
	public void onClick(View v) {
		activity.codeInput.setText("");
	}
}
