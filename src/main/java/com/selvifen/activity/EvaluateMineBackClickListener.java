/*
 * Click listener that hands the tap to EvaluateMineActivity.onBackPressed, so it acts like the
 * system back key.
 */
package com.selvifen.activity;

import android.view.View;

class EvaluateMineBackClickListener implements View.OnClickListener {
	final EvaluateMineActivity activity;
	
	EvaluateMineBackClickListener(EvaluateMineActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
