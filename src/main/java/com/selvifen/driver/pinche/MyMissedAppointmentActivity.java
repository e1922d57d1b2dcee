package com.selvifen.driver.pinche;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.driver.pinche.fragment.MyMissedAppointmentFragment;

public class MyMissedAppointmentActivity extends BaseActivity {
	
	public void showMissedDialog() {
		setupTitleBar(new MyMissedFinishListener(this),
				"错过拼车", null, null);
	}
	
	public void addMissedFragment() {
		MyMissedAppointmentFragment fragment = new MyMissedAppointmentFragment();
		FragmentTransaction transaction = getSupportFragmentManager().a();
		transaction.b(R.id.layout_missed_appointment, fragment, "MyMissedAppointmentFragment");
		transaction.b();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_pinche);
		showMissedDialog();
		addMissedFragment();
	}
}
