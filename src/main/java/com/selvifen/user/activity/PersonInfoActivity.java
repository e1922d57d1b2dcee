/*
 * Hosts a two-tab screen, with personal info on page 0 and car info on page 1, in a ViewPager
 * driven by a sliding tab strip, and changes the title-bar right button as pages change. onCreate
 * reads the start page from "current_page" and the mode from "willToDo", then builds fragments and
 * views, then fetches an upload token and checks the stored user's nickname. The status-panel
 * methods show or hide overlay views looked up in initViews, so they need initViews to have run
 * first. Activity results go to the shared ImageUploader singleton with listeners bound to this
 * activity. The "toReleaseRoute" mode changes the page-1 and review title bars and back
 * navigation.
 */
package com.selvifen.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.SelviFenApplication;
import com.selvifen.activity.BaseActivity;
import com.selvifen.activity.MainActivity;
import com.selvifen.model.User;
import com.selvifen.user.fragment.MineCarInfoFragment;
import com.selvifen.user.fragment.MineCarInfoOtherFragment;
import com.selvifen.user.fragment.MinePersonInfoFragment;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.CropImageUtil;
import com.selvifen.util.DialogUtil;
import com.selvifen.util.ImageUploader;
import com.selvifen.util.LogUtil2;
import com.selvifen.util.SharedPrefs;
import com.selvifen.view.PagerSlidingTabStrip;
import com.selvifen.view.TabPageListener;

import java.util.ArrayList;
import java.util.List;

public class PersonInfoActivity extends BaseActivity implements OnPageChangeListener, TabPageListener {
	
	String[] tabTitles;
	private ViewPager viewPager;
	private PersonInfoPagerAdapter pagerAdapter;
	private PagerSlidingTabStrip tabStrip;
	/**
	 * Built by initFragments: position 0 holds the personal info fragment and position 1 the car
	 * info fragment, matching the position checks in onPageSelected and initViews.
	 */
	List<Fragment> fragments;

	
	MinePersonInfoFragment personInfoFragment;
	MineCarInfoFragment carInfoFragment;
	private MineCarInfoOtherFragment carInfoOtherFragment;
	
	/**
	 * From the "willToDo" intent extra and null when it is absent, which the isEmpty guards cover;
	 * only "toReleaseRoute" changes behaviour.
	 */
	String todoAction;
	
	private SharedPrefs prefs;
	private RelativeLayout statusLayout;
	private ImageView statusIcon;
	private TextView statusText;
	private TextView reasonText;
	
	private Bundle savedState;
	
	// true between onResumed() and onPause()/onStop()
	private boolean resumed;
	
	/**
	 * Start page from the "current_page" extra, default 0; only 0 and 1 select a title-bar setup
	 * in initViews, and any other value gets none.
	 */
	private int currentPage = 0;
	
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}
	
	
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
	
	
	/**
	 * Page 0 gets a save button whose enabled state follows checkUserProfile; page 1 gets a
	 * next-step button in release-route mode or an empty right side otherwise; other positions do
	 * nothing.
	 */
	@Override
	public void onPageSelected(int position) {
		if (position == 0) {
			setMessage("保存", new PersonInfoSubmitProfileAction(PersonInfoActivity.this));
			checkUserProfile();
		} else if (position == 1) {
			if (!TextUtils.isEmpty(todoAction) && todoAction.equals("toReleaseRoute")) {
				setTitleBar(new PersonInfoReleaseRouteReturnAction(this), "我", "下一步", new PersonInfoNextStepAction(
						PersonInfoActivity.this));
			} else {
				setMessage("", null);
			}
			// Re-enabled because checkUserProfile on page 0 may have disabled the button when the
			// nickname was empty.
			enableRightButton();
		}
	}
	
	
	/**
	 * Each fragment gets its tab title through a "title" argument, and the order they are added
	 * sets their page positions.
	 */
	private void initFragments() {
		Bundle personBundle = new Bundle();
		personBundle.putString("title", "我的信息");
		personInfoFragment = new MinePersonInfoFragment();
		personInfoFragment.setArguments(personBundle);

		
		Bundle carBundle = new Bundle();
		carBundle.putString("title", "车辆信息");
		carInfoOtherFragment = new MineCarInfoOtherFragment();
		carInfoOtherFragment.setArguments(carBundle);

		
		fragments = new ArrayList<Fragment>();
		fragments.add(personInfoFragment);
		fragments.add(carInfoOtherFragment);
	}
	
	/**
	 * Fragments are built first so they exist before the pager adapter is attached; the title bar
	 * is chosen from currentPage, and starting on page 1 in release-route mode also shows a
	 * confirm dialog.
	 */
	public void initViews() {
		initFragments();
		
		if (currentPage == 0) {
			setTitleBar(new PersonInfoFinishAction(this), "我", "保存", new PersonInfoSaveAction(PersonInfoActivity.this));
		} else if (currentPage == 1) {
			setTitleBar(new PersonInfoReleaseRouteAction(PersonInfoActivity.this), "我", null, null);
			if (!TextUtils.isEmpty(todoAction) && todoAction.equals("toReleaseRoute")) {
				DialogUtil.showConfirmDialog(getActivity(), "亲，来认个证吧，认证车主通过后就能接单了哦~", null,
						"知道了", new PersonInfoEmptyAction(this));
			}
		}
		
		viewPager = (ViewPager) findViewById(R.id.person_info_viewpager);
		// With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
		// recreate them.
		viewPager.setOffscreenPageLimit(2);
		pagerAdapter = new PersonInfoPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);
		
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		tabStrip.setViewPager(viewPager);
		viewPager.setCurrentItem(currentPage);

		tabStrip.setOnPageChangeOutSideListener(this);
		
		// Status overlay views used by the show/hide methods below; calling those methods before
		// this point would hit null fields.
		statusLayout = (RelativeLayout) findViewById(R.id.dialog_status_analyse);
		statusIcon = (ImageView) findViewById(R.id.state_icon);
		statusText = (TextView) findViewById(R.id.state_text);
		reasonText = (TextView) findViewById(R.id.reason);
	}
	
	/**
	 * With no stored user the right button keeps its current state; otherwise it is disabled for
	 * an empty or null nickname and enabled for any other.
	 */
	public void checkUserProfile() {
		
		User user = SelviFenApplication.getInstance().loadUser();
		
		if (user != null) {
			if (TextUtils.isEmpty(user.getU_nickname())) {
				disableRightButton();
			} else {
				enableRightButton();
			}
		}
		
	}
	
	
	/**
	 * Shows the panel with icon and reason line; in release-route mode it also swaps the title bar
	 * to one offering a next step.
	 */
	public void showReviewing() {
		statusLayout.setVisibility(View.VISIBLE);
		statusIcon.setVisibility(View.VISIBLE);
		statusIcon.setImageResource(R.drawable.yrz_xz_btn_zczx);
		statusText.setText("正在审核中...");
		reasonText.setVisibility(View.VISIBLE);
		reasonText.setText("小薇将在1个工作日内完成审核...");

		if (!TextUtils.isEmpty(todoAction) && todoAction.equals("toReleaseRoute")) {
			setTitleBar(new PersonInfoMainReturnAction(PersonInfoActivity.this), "我", "下一步", new PersonInfoNextStepAction(
					PersonInfoActivity.this));
		}
	}
	

	/**
	 * The reason follows a fixed prefix; a null reject_reason would show as the text "null"
	 * through string concatenation.
	 */
	public void showReviewRejected(String reject_reason) {
		statusLayout.setVisibility(View.VISIBLE);
		statusIcon.setVisibility(View.VISIBLE);
		statusIcon.setImageResource(R.drawable.yrz_tz_state_null);
		statusText.setText("亲，审核没通过哎，请改后重新提交...");
		reasonText.setVisibility(View.VISIBLE);
		reasonText.setText("原因：" + reject_reason);
	}
	

	final void showReviewPendingDialog() {
		DialogUtil.showConfirmDialog(getActivity(),
				"小薇正在为您审核，24小时内完成…\n快去发布路线吧，看看有多少人与您顺路…", "下次再说",
				"发布路线", new PersonInfoDriverCheckAction(this));
	}
	

	/**
	 * Hides the icon and reason line so that only the message line shows in the panel.
	 */
	public void showCarInfoIncomplete() {
		statusLayout.setVisibility(View.VISIBLE);
		statusIcon.setVisibility(View.GONE);
		statusText.setText("车辆信息全部填写后，就能申请认证车主了哦~");
		reasonText.setVisibility(View.GONE);
	}
	

	/**
	 * Requests a fresh upload token from the CropImageUtil singleton, then re-evaluates the right
	 * button from the stored user.
	 */
	public void refreshUserData() {
		CropImageUtil.getInstance().getNetQiNiuToken();
		checkUserProfile();
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_info);
		// prefs is set here because onActivityResult reads the token from it.
		this.prefs = SharedPrefs.getInstance(this);
		savedState = savedInstanceState;

		Intent intent = getIntent();
		currentPage = intent.getIntExtra("current_page", 0);
		

		// Registers this activity as current; onSaveInstanceState clears the registration again.
		AppUtils2.setCurrentActivity(this);
		todoAction = getActivity().getIntent().getStringExtra("willToDo");
		
		initViews();
		refreshUserData();
	}
	

	/**
	 * resumed turns true only after post-resume and false again in onPause and onStop.
	 */
	@Override
	protected void onPostResume() {
		super.onPostResume();
		resumed = true;
	}
	

	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
	}
	

	@Override
	protected void onStop() {
		super.onStop();
		resumed = false;
	}
	
	
	/**
	 * Every result is forwarded whatever its requestCode; the result listener is set before
	 * forwarding so it is in place while the uploader handles this result.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		LogUtil2.debug("==", "====Activity");
		String token = prefs.getString("token");
		// 响应activity返回
		ImageUploader.getInstance().setActivityResultListener(new PersonInfoResultListener(this));
		ImageUploader.getInstance().onActivityResult(requestCode, resultCode, data, PersonInfoActivity.this,
				true, null, token);
		
		// 接受图像上传服务的返回
		ImageUploader.getInstance().setUploadResultListener(new PersonInfoUploadListener(this));
	}
	


	/**
	 * Clears the current-activity registration made in onCreate once state is saved.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		LogUtil2.info("PersonContainerFragment", "onSaveInstanceState");
		AppUtils2.setCurrentActivity((BaseActivity) null);
	}
	

	/**
	 * In release-route mode MainActivity is started after the default back handling, so going back
	 * returns to the main screen.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (!TextUtils.isEmpty(todoAction) && todoAction.equals("toReleaseRoute")) {
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
		}
		finish();
	}
	

	/**
	 * Same effect as hideReviewPanel: both hide the whole status overlay.
	 */
	public void dismissReviewPanel() {
		statusLayout.setVisibility(View.GONE);
	}
	

	public void hideReviewPanel() {
		statusLayout.setVisibility(View.GONE);
	}
	

}
