/*
 * Sets up a carpool screen with three pages, map, detail and chat, in a ViewPager. The pages are
 * selected through a three-button fragment placed in the title area, and another such fragment is
 * added to the container on first creation. Button clicks, page changes and a deferred tab setup
 * are each handled by a helper class that receives the activity.
 */
package com.selvifen.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.selvifen.R;
import com.selvifen.adapter.TitledFragmentPagerAdapter;
import com.selvifen.fragment.PincheChatFragment;
import com.selvifen.fragment.PincheDetailFragment;
import com.selvifen.fragment.PincheMapFragment;
import com.selvifen.fragment.ThreeRadioSelectFragment;

import java.util.ArrayList;
import java.util.List;

public class PincheActivity extends BaseActivity {

	View mapTab;
	View detailTab;
	View chatTab;
	ViewPager viewPager;
	ThreeRadioSelectFragment radioFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pinche);

		// Added only on first creation. After a restart the fragment manager restores it, so
		// adding it again would put a second copy in the container.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container,
							new ThreeRadioSelectFragment()).commit();
		}

		setTitleBar(new PincheFinishAction(this), "拼车", null, null);

		initViews();
	}

	public void initViews() {

		viewPager = (ViewPager) findViewById(R.id.vp_rechargemain);

		List<Fragment> fragments = new ArrayList<Fragment>();
		radioFragment = ThreeRadioSelectFragment.newInstance("地图", "详情", "聊天");
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.title, radioFragment, "ThreeRadioSelectFragment");
		// The replace may be committed even after state is saved. The click listeners below are
		// set directly on the instance rather than waiting for the commit to run.
		ft.commitAllowingStateLoss();

		radioFragment.setFirstClickListener(new PincheMapTabClick(this));
		radioFragment.setSecondClickListener(new PincheDetailTabClick(this));
		radioFragment.setThirdClickListener(new PincheChatTabClick(this));

		PincheMapFragment mapFragment = new PincheMapFragment();
		PincheDetailFragment detailFragment = new PincheDetailFragment();
		PincheChatFragment chatFragment = new PincheChatFragment();

		fragments.add(mapFragment);
		fragments.add(detailFragment);
		fragments.add(chatFragment);

		TitledFragmentPagerAdapter adapter = new TitledFragmentPagerAdapter(
				getSupportFragmentManager(), fragments);
		viewPager.setAdapter(adapter);

		// Posted so the initial tab setup runs after onCreate returns rather than inside it.
		viewPager.post(new PincheTabInitTask(this));

		viewPager.setOnPageChangeListener(new PincheTabPageListener(this));

	}

}
