/*
 * Adapts a ClickAction to a view click listener: each click runs the action's perform, whatever
 * view was clicked.
 */
package com.selvifen.activity;

import android.view.View;

class BaseActionClickListener implements View.OnClickListener {
	final BaseActivity activity;
	final ClickAction listener;
	
	BaseActionClickListener(BaseActivity activity, ClickAction listener) {
		this.activity = activity;
		this.listener = listener;
	}
	
	@Override
	public void onClick(View v) {
		listener.perform();
	}
}
