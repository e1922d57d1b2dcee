/*
 * Two-tab screen that keeps a friend list fragment and a message fragment in one container and
 * switches between them with hide and show, so each keeps its state while hidden. onCreate reads
 * the person type from the intent, then initViews wires the tabs and calls showFragments, which
 * creates or reuses both fragments and ends with the friend fragment visible. onClick restyles the
 * tab icons and text colors and swaps the visible fragment.
 */
package com.selvifen.friend;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.friend.fragment.CarpoolFriendFragment;
import com.selvifen.friend.fragment.CarpoolFriendMessageFragment;

public class CarPoolFriendActivity extends BaseActivity implements
		View.OnClickListener {

	private static final String TAG = CarPoolFriendActivity.class.getName();
	private static final String FRIEND_FRAGMENT_TAG = "carpool_friend_fragment";
	private static final String MESSAGE_FRAGMENT_TAG = "carpool_friend_message_fragment";

	private RelativeLayout friendTab;
	private RelativeLayout messageTab;
	private TextView friendTabText;
	private TextView messageTabText;
	private ImageView friendTabIcon;
	private ImageView messageTabIcon;
	private CarpoolFriendFragment friendFragment;
	private CarpoolFriendMessageFragment messageFragment;
	/**
	 * Read from the "PERSON_TYPE" extra before initViews, because both fragments are created with
	 * it; it is null when the extra is absent.
	 */
	private String personType;

	/**
	 * Looks each fragment up by tag first, so fragments restored after the activity is recreated
	 * are reused instead of a second copy being added to the container.
	 */
	private void showFragments() {
		friendFragment = (CarpoolFriendFragment) getSupportFragmentManager()
				.findFragmentByTag(FRIEND_FRAGMENT_TAG);
		messageFragment = (CarpoolFriendMessageFragment) getSupportFragmentManager()
				.findFragmentByTag(MESSAGE_FRAGMENT_TAG);
		if (friendFragment == null) {
			friendFragment = CarpoolFriendFragment.newInstance(personType);
			getSupportFragmentManager().beginTransaction()
					.add(R.id.fragment_container, friendFragment,
							FRIEND_FRAGMENT_TAG).commit();
		}
		if (messageFragment == null) {
			messageFragment = CarpoolFriendMessageFragment.newInstance(personType);
			getSupportFragmentManager().beginTransaction()
					.add(R.id.fragment_container, messageFragment,
							MESSAGE_FRAGMENT_TAG).commit();
		}
		// Both fields are non-null from here on, which onClick relies on when it calls hide and
		// show.
		getSupportFragmentManager()
				.beginTransaction()
				.hide(messageFragment).show(friendFragment).commit();
	}

	public void initViews() {
		setTitleBar(new CarPoolFriendBackListener(this), "我的拼友", null, null);

		friendTab = (RelativeLayout) findViewById(R.id.friend_tab);
		messageTab = (RelativeLayout) findViewById(R.id.message_tab);
		friendTabText = (TextView) findViewById(R.id.friend_tab_text);
		messageTabText = (TextView) findViewById(R.id.message_tab_text);
		friendTabIcon = (ImageView) findViewById(R.id.friend_tab_icon);
		messageTabIcon = (ImageView) findViewById(R.id.message_tab_icon);

		friendTab.setOnClickListener(this);
		messageTab.setOnClickListener(this);

		showFragments();
	}

	@Override
	public void onClick(View v) {
		// Each branch gives the tapped tab its full icon and the theme color, greys the other tab,
		// then shows the matching fragment; any other id does nothing.
		switch (v.getId()) {
		case R.id.friend_tab:
			friendTabIcon.setImageDrawable(getResources().getDrawable(
					R.drawable.carpool_friend_tab_bar_friend));
			friendTabText.setTextColor(getResources().getColor(
					R.color.theme_color));
			messageTabIcon.setImageDrawable(getResources().getDrawable(
					R.drawable.carpool_friend_tab_bar_message_gray));
			messageTabText.setTextColor(getResources().getColor(
					R.color.bottom_tab_bar_summary_color));
			getSupportFragmentManager().beginTransaction()
					.hide(messageFragment).show(friendFragment).commit();
			break;
		case R.id.message_tab:
			friendTabIcon.setImageDrawable(getResources().getDrawable(
					R.drawable.carpool_friend_tab_bar_friend_gray));
			friendTabText.setTextColor(getResources().getColor(
					R.color.bottom_tab_bar_summary_color));
			messageTabIcon.setImageDrawable(getResources().getDrawable(
					R.drawable.carpool_friend_tab_bar_message));
			messageTabText.setTextColor(getResources().getColor(
					R.color.theme_color));
			getSupportFragmentManager().beginTransaction()
					.hide(friendFragment).show(messageFragment).commit();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_carpool_friend);
		// Must run before initViews, which reaches showFragments and the newInstance calls that
		// take this value.
		personType = getIntent().getStringExtra("PERSON_TYPE");
		initViews();
	}

}
