/*
 * Side menu that shows the signed-in user's avatar, masked phone, car and greeting, and opens
 * screens for profile, reviews, messages, settings and journeys. The route-management click opens
 * no screen; it is forwarded to a RefreshListener set by the host. Coupon changes reach the host
 * through a ReloadListener. EventBus delivers NewCouponEvent on the main thread, which stores the
 * CouponRed flag and notifies the host, and AvatarUpdatedEvent, which reloads the user and redraws
 * the header. Registration in onCreate pairs with unregistration in onDestroy.
 */
package com.selvifen.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.SelviFenApplication;
import com.selvifen.activity.EvaluateMineActivity;
import com.selvifen.activity.MyJourneyActivity;
import com.selvifen.activity.SystemMsgActivity;
import com.selvifen.model.User;
import com.selvifen.setting.activity.SettingActivity;
import com.selvifen.tipevent.NewCouponEvent;
import com.selvifen.user.activity.PersonInfoActivity;
import com.selvifen.user.model.AvatarUpdatedEvent;
import com.selvifen.util.ImageOptions;
import com.selvifen.util.SharedPrefs;
import com.selvifen.view.CircleImageView;

import java.lang.reflect.Field;

public class MenuFragment extends BaseFragment implements View.OnClickListener {

	private Context context;
	private View rootView;
	private ImageView redDot;
	private View routeItem, messageItem, settingItem, journeyItem,evaluateItem;
	/**
	 * Set by the host through setCouponRedDotListener; it stays null until then, and
	 * notifyCouponRedDot calls it without a check.
	 */
	private ReloadListener couponRedDotListener;
	/**
	 * Set by the host through setRouteManageListener; the route_manage click calls it without a
	 * null check.
	 */
	private RefreshListener routeManageListener;
	private TextView phoneText, carText, nicknameText;
	private User user;
	private CircleImageView avatarView;
	private SharedPrefs preferences;
	

	public void setCouponRedDotListener(ReloadListener listener) {
		this.couponRedDotListener = listener;
	}

	public void setRouteManageListener(RefreshListener routeManageListener) {
		this.routeManageListener = routeManageListener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		context = getActivity();
		preferences = SharedPrefs.getInstance(context);	
		// Registers this fragment so onEventMainThread and onEvent receive posts; onDestroy
		// unregisters the same instance.
		de.greenrobot.event.EventBus.getDefault().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_menu, container, false);
		initViews();
		return rootView;
	}
	

	public void initViews() {
		routeItem = rootView.findViewById(R.id.route_manage);		
		messageItem = rootView.findViewById(R.id.message_manage);		
		settingItem = rootView.findViewById(R.id.setting);	
		journeyItem = rootView.findViewById(R.id.journey_management);
		
		phoneText = (TextView)rootView.findViewById(R.id.phone);
		carText = (TextView)rootView.findViewById(R.id.car);	
		
		evaluateItem = rootView.findViewById(R.id.evaluate_management);
		redDot = (ImageView) rootView.findViewById(R.id.img_redpadkage);
	
		avatarView = (CircleImageView) rootView	.findViewById(R.id.head_icon);
		nicknameText = (TextView) rootView .findViewById(R.id.user_name);
		
		avatarView.setOnClickListener(this);		
		routeItem.setOnClickListener(this);		
		messageItem.setOnClickListener(this);		
		settingItem.setOnClickListener(this);		
		journeyItem.setOnClickListener(this);		
		evaluateItem.setOnClickListener(this);
	}

	public void showRedDot(boolean isShow) {
		redDot.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void loadData() {
	}

	public void markCouponRedShown() {
		// The flag is written before the host is notified, so a listener that reads CouponRed
		// already sees true.
		preferences.putBoolean("CouponRed", true);
		notifyCouponRedDot();
	}

	public void notifyCouponRedDot() {
		couponRedDotListener.onReload();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadData();
	}

	
	@Override
	public void onClick(View v) {
		Intent intent;		
		switch (v.getId()) {
				
		case R.id.head_icon:
			intent = new Intent(getActivity(), PersonInfoActivity.class);
			startActivity(intent);
			break;		
		case R.id.route_manage:
			// Route management is handed to the host listener instead of starting an activity.
			routeManageListener.onRefresh();
			break;		
			
		case R.id.evaluate_management://评价管理
			intent = new Intent(getActivity(), EvaluateMineActivity.class);
			startActivity(intent);
			break;
			
		case R.id.message_manage:
			intent = new Intent(getActivity(), SystemMsgActivity.class);
			startActivity(intent);
			// Opening the message screen also hides the red dot.
			redDot.setVisibility(View.GONE);
			break;
		case R.id.setting:
			intent = new Intent(getActivity(), SettingActivity.class);
			startActivity(intent);
			break;
			
			
		case R.id.journey_management:
			intent = new Intent(getActivity(), MyJourneyActivity.class);
			startActivity(intent);
			break;
		}

	}

	

	@Override
	public void onDestroy() {
		super.onDestroy();
		de.greenrobot.event.EventBus.getDefault().unregister(this);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		try {
			// Sets the support Fragment's private mChildFragmentManager field to null by
			// reflection after detach. If the field is absent or inaccessible in the support
			// library in use, the fragment throws a RuntimeException.
			Field childFragmentManager = Fragment.class  .getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);
		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Main-thread delivery lets the listener it triggers touch the UI directly.
	 */
	public void onEventMainThread(NewCouponEvent eh) {
		markCouponRedShown();
	}
	
	/**
	 * Delivered on the posting thread under EventBus's onEvent naming; it reloads the stored user
	 * and redraws the header views.
	 */
	public void onEvent(AvatarUpdatedEvent e) { 
		refreshUserInfo();
	}
	
	private void refreshUserInfo() {		
		// loadUser must return a non-null user, because its fields are read below without a check.
		this.user = SelviFenApplication.getInstance().loadUser();	
		ImageOptions.displayAvatar(user, avatarView);
		// Phones longer than 7 characters keep the first 3 characters and everything from index 7:
		// "12345678901" becomes "123****8901". Shorter or empty numbers leave the text unchanged.
		if (!TextUtils.isEmpty(user.getPhone()) && user.getPhone().length() > 7) {
			phoneText.setText(user.getPhone().substring(0, 3) + "****" + user.getPhone().substring(7));
		}
		String car = "";
		String carNum = user.getU_car_num();
		// Plates longer than 5 characters keep the first character and everything from index 4,
		// hiding indexes 1 to 3: "ABCDEFG" gives "【A***EFG】". Shorter plates leave car empty, so
		// only the model is shown.
		if (!TextUtils.isEmpty(carNum) && carNum.length() > 5) {
			car += "【" + carNum.substring(0, 1) + "***" + carNum.substring(4, carNum.length()) + "】";
		}
		carText.setText(user.getU_car_model() + car);
		if (!TextUtils.isEmpty(user.getU_nickname())) {
			// Sex "1" gets the 先生 greeting and "2" the 女士 greeting. Any other value leaves the
			// earlier text in place, while an empty nickname clears it.
			if ("1".equals(user.getU_sex())) {
				nicknameText.setText(user.getU_nickname() + "先生，您好");
			} else if ("2".equals(user.getU_sex())) {
				nicknameText.setText(user.getU_nickname() + "女士，您好");
			}
		} else {
			nicknameText.setText("");
		}
 
	}
}
