/*
 * Shows the missed-appointment list by placing a MyMissedAppointmentFragment into the layout
 * container, under a title bar whose back action is MyMissedFinishListener.
 */
package com.selvifen.driver.pinche;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.driver.pinche.fragment.MyMissedAppointmentFragment;

public class MyMissedAppointmentActivity extends BaseActivity {
	
	public void showMissedDialog() {
		setTitleBar(new MyMissedFinishListener(this),
				"错过拼车", null, null);
	}
	
	public void addMissedFragment() {
		MyMissedAppointmentFragment fragment = new MyMissedAppointmentFragment();
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.layout_missed_appointment, fragment, "MyMissedAppointmentFragment");
		// replace puts a new fragment in the container even after a recreation has restored one.
		// commitAllowingStateLoss lets the commit proceed even if state was already saved.
		transaction.commitAllowingStateLoss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_pinche);
		showMissedDialog();
		addMissedFragment();
	}
}
