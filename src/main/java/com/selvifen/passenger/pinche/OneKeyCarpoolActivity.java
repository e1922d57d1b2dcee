/*
 * Waiting screen for a one-key carpool. onCreate builds the views, requests route info for the
 * r_id extra and registers for EventBus. The avatar and chat taps read orderDetail and do nothing
 * while it is null. A ChatEvent shows the chat hint, which opening the chat hides again, and a
 * PassengerRefreshBundleEvent forwards its bundle to PassengerActivity and closes this screen.
 */
package com.selvifen.passenger.pinche;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.chat.activity.ChatActivity;
import com.selvifen.chat.event.ChatEvent;
import com.selvifen.model.OrderDetail;
import com.selvifen.tipevent.PassengerRefreshBundleEvent;
import com.selvifen.user.activity.UserInfoActivity;
import com.selvifen.util.ImageOptions;
import com.selvifen.util.LogUtil2;
import com.selvifen.view.CircleImageView;
import com.selvifen.view.CommonRatingBar;
import com.selvifen.view.OrderStepBar;

import de.greenrobot.event.EventBus;

public class OneKeyCarpoolActivity extends BaseActivity implements View.OnClickListener {

	final static String TAG = OneKeyCarpoolActivity.class.getName();
	OrderDetail orderDetail;
	CircleImageView avatarView;
	String routeId;
	TextView nameView;
	TextView routeView;

	CommonRatingBar ratingBar;
	ImageView chatButton;
	TextView timeView;
	private View rootView;

	private TextView chatHintView;

	/**
	 * The route info response and the cancel response are handled by these callback classes.
	 */
	private ResultCallback routeListener = new OneKeyCarpoolInfoCallback(this);
	private ResultCallback cancelListener = new OneKeyCancelCallback(this);

	/**
	 * With a URL, the image loader fetches the avatar. Without one, person type 2 gets the driver
	 * placeholder and any other type gets the user placeholder.
	 */
	void loadAvatar(ImageView avatarView, String avatarUrl, String personType) {
		if (!TextUtils.isEmpty(avatarUrl)) {
			if (TextUtils.equals(personType, "2")) {
				ImageLoader.getInstance().displayImage(avatarUrl, avatarView, ImageOptions.maleAvatarOptions);
			} else {
				ImageLoader.getInstance().displayImage(avatarUrl, avatarView,
						ImageOptions.maleAvatarOptions);
			}
		} else {
			if (TextUtils.equals(personType, "2")) {
				avatarView.setImageResource(R.drawable.driver_head_default);
			} else {
				avatarView.setImageResource(R.drawable.user_man_default);
			}
		}
	}

	/**
	 * Shows loading and asks the server to cancel with an empty reason; exceptions are only
	 * logged.
	 */
	final void cancelOrder(String orderId) {

		try {
			showLoading();

			ApiClient.cancelRoute(orderId, "", cancelListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Average driver score, computed as total score divided by rating count in integer arithmetic,
	 * so 45 over 10 ratings gives 4. A missing value or a zero count gives the default from
	 * resources; otherwise both strings must be integers.
	 */
	public int getDriverScore(OrderDetail orderDetail) {
		String scoreVal = orderDetail.getU_d_evaluate_score();
		String sumVal = orderDetail.getU_d_evaluate_sum();

		int defaultScore = getActivity().getResources().getInteger(R.integer.score_default);
		return (TextUtils.isEmpty(scoreVal) || TextUtils.isEmpty(sumVal) || TextUtils.equals("0",
				sumVal)) ? defaultScore : Integer.parseInt(scoreVal)
				/ Integer.parseInt(sumVal);

	}

	public void initViews() {

		initFindingBar();
		rootView = findViewById(R.id.layout_root);
		{
			int press = 1;
			OrderStepBar bar = (OrderStepBar) findViewById(R.id.order_step_bar);
			bar.setStep(press);
		}

		avatarView = (CircleImageView) findViewById(R.id.imageview_user_avatar);
		nameView = (TextView) findViewById(R.id.textview_driver_name);
		routeView = (TextView) findViewById(R.id.textview_route);
		timeView = (TextView) findViewById(R.id.textview_complete_findcar_time);
		chatHintView = (TextView) findViewById(R.id.textview_chat_hint);
		ratingBar = (CommonRatingBar) findViewById(R.id.ratingbar_driver_score);
		chatButton = (ImageView) findViewById(R.id.button_chat);

		avatarView.setOnClickListener(this);
		chatButton.setOnClickListener(this);
	}

	public void initFindingBar() {
		// The cancel button opens a confirmation through OneKeyCancelConfirmListener.
		setTitleBar(new OneKeyCarpoolCloseListener(this), "找车中",
				"取消", new OneKeyCancelConfirmListener(this));

	}

	public void loadRoute() {

		// The route id comes from the r_id extra, and the response goes to routeListener.
		routeId = getIntent().getStringExtra("r_id");

		try {
			ApiClient.getRouteInfo(routeId, routeListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageview_user_avatar:// go to the user avatar

			if (orderDetail != null) {
				Intent intent = new Intent(this, UserInfoActivity.class);
				intent.putExtra("u_id", orderDetail.getU_id());
				intent.putExtra("person_type", "2");
				startActivity(intent);
			}

			break;

		case R.id.button_chat: {// go to chat
			if (orderDetail == null) {
				break;
			}
			// Opening the chat clears the hint set by onEvent(ChatEvent).
			chatHintView.setVisibility(View.INVISIBLE);

			Intent intent = new Intent(getActivity(), ChatActivity.class);

			// chatType refer to the group Chat or single
			intent.putExtra("chatType", 1);
			// The order's phone number is passed as the chat user id.
			intent.putExtra("userId", orderDetail.getU_phone());

			intent.putExtra("PERSON_TYPE", "2");

			startActivity(intent);

			break;
		}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.route_onekeycarpool);

		initViews();

		loadRoute();

		// Registered after the route request is sent, and unregistered in onDestroy.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		EventBus.getDefault().unregister(this);

	}

	public void onEvent(ChatEvent event) {
		chatHintView.setVisibility(View.VISIBLE);

	}

	/**
	 * Forwards the event's bundle to PassengerActivity and closes this waiting screen.
	 */
	public void onEvent(PassengerRefreshBundleEvent event) {
		Bundle bundle = event.getBundle();

		LogUtil2.log(TAG, "passenger  --------收到车主接单推送---------");
		Intent intent = new Intent(this, PassengerActivity.class);
		intent.putExtras(bundle);
		startActivity(intent);
		finish();
		return;

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

}
