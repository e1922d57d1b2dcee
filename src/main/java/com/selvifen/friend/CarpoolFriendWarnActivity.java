/*
 * Shows the carpool friend warning layout as an activity. Tapping the confirm button runs
 * WarnConfirmListener, which clears the "first_carpool_friend" preference flag and closes this
 * activity.
 */
package com.selvifen.friend;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.selvifen.R;
import com.selvifen.view.CircleImageView;

public class CarpoolFriendWarnActivity extends Activity {

	private CircleImageView avatarView;
	private LinearLayout contentLayout;
	private Button confirmButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_carpool_friend_warn);

		avatarView = (CircleImageView) findViewById(R.id.driver_avatar);
		contentLayout = (LinearLayout) findViewById(R.id.content);
		confirmButton = (Button) findViewById(R.id.confirm);

		// The listener keeps this activity so it can call finish after writing the preference.
		confirmButton.setOnClickListener(new WarnConfirmListener(this));
	}
}
