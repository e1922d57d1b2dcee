/*
 * Finish action for the add-base-info screen: it starts MainActivity from the held activity, then
 * finishes that activity so it leaves the back stack.
 */
package com.selvifen.user.activity;

import android.content.Intent;

import com.selvifen.activity.FinishAction;
import com.selvifen.activity.MainActivity;

class AddBaseInfoToMainCallback implements FinishAction {

	final AddBaseInfoActivity activity;

	AddBaseInfoToMainCallback(AddBaseInfoActivity addbaseInfoActivity) {
		activity = addbaseInfoActivity;
	}

	@Override
	public void execute() {
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.finish();
	}
	
}
