/*
 * Screen with two swipeable tabs, FreeRideShunLuFragment first and FreeRideNearFragment second,
 * plus back and help buttons in the title bar. onCreate builds the pager and registers with
 * EventBus. Unless the intro was skipped, it also posts a message that opens the intro screen. A
 * tab loads its data when it is selected, when a DriverManageRefreshEvent arrives while it is the
 * current tab, and once through fragmentHandler for the tab shown first. FreeRidePagerAdapter
 * reads the fragments list and writes pageFragment, titleFragment and selectedFragment back into
 * this activity.
 */
package com.selvifen.freeride.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.event.DriverManageRefreshEvent;
import com.selvifen.fragment.BaseFragment;
import com.selvifen.fragment.ImageUrlProvider;
import com.selvifen.freeride.fragment.FreeRideNearFragment;
import com.selvifen.freeride.fragment.FreeRideShunLuFragment;
import com.selvifen.util.LogUtil2;
import com.selvifen.util.SharedPrefs;
import com.selvifen.view.PagerSlidingTabStrip;
import com.selvifen.view.TabPageListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FreeRideActivity extends BaseActivity implements ImageUrlProvider,
        TabPageListener {
    private final static String TAG = FreeRideActivity.class.getName();
    private RelativeLayout backLayout;
    private RelativeLayout helpLayout;
    private TextView titleView;
    /**
     * viewPager and fragments are read by FreeRidePagerAdapter, so setupViewPager must fill them
     * before it attaches the adapter.
     */
    ViewPager viewPager;
    List<Fragment> fragments;

    Fragment titleFragment;
    private FreeRidePagerAdapter pagerAdapter;
    private FreeRideNearFragment nearFragment;
    private FreeRideShunLuFragment shunLuFragment;
    private PagerSlidingTabStrip tabStrip;
    private SharedPrefs prefs;
    private String currentPageName;
    BaseFragment pageFragment;

    // Opens the intro screen
    private Handler introHandler = new IntroHandler(this);
    /**
     * Message 0 from the adapter makes PendingFragmentCallback call loadData on selectedFragment
     * after getItem has returned.
     */
    Handler fragmentHandler = new Handler(new PendingFragmentCallback(this));
    BaseFragment selectedFragment;

    private void selectTab(int position) {
        tabStrip.setTextSelect(position);
    }

    private void bindViews() {
        backLayout = (RelativeLayout) findViewById(R.id.titlebar_backLayout);
        titleView = (TextView) findViewById(R.id.title_textView);
        backLayout.setOnClickListener(new BackClickListener(this));
        helpLayout = (RelativeLayout) findViewById(R.id.titlebar_rightLayout2);
        helpLayout.setOnClickListener(new HelpClickListener(this));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Positions follow the order in which setupViewPager added the fragments; any other
        // position is ignored.
        switch (position) {
        case 0:
            shunLuFragment.loadData();
            break;
        case 1:
            nearFragment.loadData();
            break;
        }

    }

    public void setupViewPager() {
        bindViews();
        viewPager = (ViewPager) findViewById(R.id.fr_viewpager);
        fragments = new ArrayList<Fragment>();
        Bundle bundle2 = new Bundle();
        bundle2.putString("title", "顺路的人");
        shunLuFragment = new FreeRideShunLuFragment();
        shunLuFragment.setArguments(bundle2);
        shunLuFragment.setParentCallback(this);

        Bundle bundle = new Bundle();
        bundle.putString("title", "附近的人");
        nearFragment = new FreeRideNearFragment();
        nearFragment.setArguments(bundle);
        nearFragment.setParentCallback(this);
        // This add order fixes the tab positions at 0 and 1, which the switches in onPageSelected,
        // getImageUrl and onEvent depend on.
        fragments.add(shunLuFragment);
        fragments.add(nearFragment);

        pagerAdapter = new FreeRidePagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.fr_tabs);
        tabStrip.setViewPager(viewPager);
        // Page changes reported by the tab strip are forwarded to this activity's page callbacks.
        tabStrip.setOnPageChangeOutSideListener(this);

    }

    @Override
    public String getImageUrl() {
        // Returns a page name, not a URL, and also highlights the matching tab; before
        // setupViewPager it returns the last stored name, or null.
        if (viewPager != null) {
            int idex = viewPager.getCurrentItem();
            switch (idex) {
            case 0:
                currentPageName = "FreeRideShunLuFragment";
                selectTab(0);

                break;
            case 1:
                currentPageName = "FreeRideNearFragment";
                selectTab(1);

                break;
            }
        }
        return currentPageName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freeride);
        EventBus.getDefault().register(this);
        setupViewPager();
        prefs = SharedPrefs.getInstance(this);
        // Defaults to true, so the intro keeps appearing until SkipClickListener stores false.
        if (prefs.getBoolean("display_sfc_floating", true)) {
            // IntroHandler acts only on message code 0.
            introHandler.sendEmptyMessageAtTime(0, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this for each DriverManageRefreshEvent; only the tab currently shown reloads.
     */
    public void onEvent(DriverManageRefreshEvent event) {
        if (viewPager != null) {
            int currentPage = viewPager.getCurrentItem();
            LogUtil2
                    .log(TAG, "DriverManageRefreshEvent: " + currentPage);
            switch (currentPage) {
            case 0:
                shunLuFragment.loadData();
                break;

            case 1:
                nearFragment.loadData();
                break;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
