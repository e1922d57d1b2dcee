/*
 * Opens AllEvaluateActivity from the passenger's evaluation result screen, passing PERSON_TYPE "1"
 * through a Bundle of extras. The current screen is not finished, so it remains open behind the
 * new one.
 */
package com.selvifen.passenger.pinche;

import android.content.Intent;
import android.os.Bundle;

import com.selvifen.activity.ClickAction;
import com.selvifen.driver.pinche.AllEvaluateActivity;

class EvaluateResultAllEvaluateListener implements ClickAction {

	final EvaluateResultInPassengerActivity activity;
	
	EvaluateResultAllEvaluateListener(EvaluateResultInPassengerActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void perform() {
		Bundle bundlePas = new Bundle();
		bundlePas.putString("PERSON_TYPE", "1");
		Intent intentPas = new Intent(activity, AllEvaluateActivity.class);
		intentPas.putExtras(bundlePas);
		activity.startActivity(intentPas);
	}

}
