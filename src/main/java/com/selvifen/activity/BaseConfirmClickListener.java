/*
 * Adapts a FinishAction to a view click listener, so each click runs the action's execute,
 * whatever view was clicked.
 */
package com.selvifen.activity;

import android.view.View;

class BaseConfirmClickListener implements View.OnClickListener {
	final BaseActivity activity;
	final FinishAction listener;
	
	BaseConfirmClickListener(BaseActivity activity,FinishAction listener) {
		this.activity = activity;
		this.listener = listener;
	}
	
	@Override
	public void onClick(View v) {
		listener.execute();
	}
}
