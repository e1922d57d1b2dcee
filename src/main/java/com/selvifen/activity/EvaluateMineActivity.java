/*
 * Two-tab screen of evaluations: a RadioGroup of tabs above a ViewPager that holds a driver
 * fragment and a passenger fragment. Listener classes keep the checked tab and the visible page in
 * step. initViews must run before initFragments, because the pager is looked up there.
 */
package com.selvifen.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.selvifen.R;
import com.selvifen.fragment.DriverEvaluateMeFragment;
import com.selvifen.fragment.PassengerEvaluateMeFragment;

import java.util.ArrayList;
import java.util.List;

public class EvaluateMineActivity extends BaseActivity {

    ViewPager viewPager;
    RadioGroup tabGroup;
    List<Fragment> fragments;
    DriverEvaluateMeFragment driverEvaluateFragment;
    PassengerEvaluateMeFragment passengerEvaluateFragment;


    public void initViews() {
        tabGroup = (RadioGroup) findViewById(R.id.group);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        findViewById(R.id.left_layout).setOnClickListener(new EvaluateMineBackClickListener(this));
        ((RadioButton) tabGroup.getChildAt(0)).setChecked(true);
        // The first tab is checked before any listener is attached, so that initial check does not
        // reach the tab listener.
        viewPager.setOnPageChangeListener(new EvaluateMinePageChangeListener(this));
        tabGroup.setOnCheckedChangeListener(new EvaluateMineTabCheckListener(this));
    }

    public void initFragments() {
        // The list order, driver then passenger, gives the pages indices 0 and 1; the list is
        // filled before the adapter is created and set.
        fragments = new ArrayList<Fragment>();
        driverEvaluateFragment = new DriverEvaluateMeFragment();
        passengerEvaluateFragment = new PassengerEvaluateMeFragment();
        fragments.add(driverEvaluateFragment);
        fragments.add(passengerEvaluateFragment);
        EvaluateMinePagerAdapter adapter
                = new EvaluateMinePagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_mine);
        initViews();
        initFragments();
    }
}
