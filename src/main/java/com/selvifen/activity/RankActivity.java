/*
 * Shows two ranking lists, an overall ranking and the owners the user has met, as fragments in a
 * ViewPager with a tab strip. onCreate sets the title bar first. initViews then builds the
 * fragments and adapter and binds the strip to the pager.
 */
package com.selvifen.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.selvifen.R;
import com.selvifen.adapter.FragmentTabPagerAdapter;
import com.selvifen.fragment.FriendsRankFragment;
import com.selvifen.fragment.TotalRankFragment;
import com.selvifen.view.PagerSlidingTabStrip;

import java.util.ArrayList;

/*
 * 公益车主排行榜/我遇到的车主
 */
public class RankActivity extends BaseActivity {

	private ViewPager viewPager;
	private android.support.v4.view.PagerAdapter pagerAdapter;
	private PagerSlidingTabStrip tabStrip;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rank);
		initTitleBar();
		initViews();
	}

	public void initViews() {

		viewPager = (ViewPager) findViewById(R.id.vp_rechargemain);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabstrip);

		TotalRankFragment totalRankFragment = TotalRankFragment
				.newInstance("公益车主排行榜");
		FriendsRankFragment friendsRankFragment = FriendsRankFragment
				.newInstance("我遇到的车主");

		ArrayList<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(totalRankFragment);
		fragments.add(friendsRankFragment);

		pagerAdapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);

		// Bound after setAdapter, so the pager already holds both pages when the strip is
		// attached.
		tabStrip.setViewPager(viewPager);
	}

	public void initTitleBar() {
		setTitleBar(new RankFinishAction(this), "公益排行榜", null, null);
	}

}
