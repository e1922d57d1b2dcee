/*
 * Handles the buttons of the cancel alert on CancelAfterPayedActivity: confirming contacts
 * customer service, and dismissing does nothing.
 */
package com.selvifen.passenger.pinche;

import com.selvifen.util.CustomServiceUtil;
import com.selvifen.view.CancelAlertActions;

class CancelAfterPayedDialogListener implements CancelAlertActions {
	
	 final CancelAfterPayedActivity  activity;

	 

	CancelAfterPayedDialogListener(CancelAfterPayedActivity  activity) {
		super();
		this.activity = activity;
	}



	@Override
	public void onConfirm() {
		CustomServiceUtil.callService(activity);
	}

	
	/**
	 * Intentionally empty: dismissing the alert needs no cleanup.
	 */
	@Override
	public void onDismiss() {
		
	}

}
