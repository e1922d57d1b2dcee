/*
 * Hosts three pages in a ViewPager (person info, car info and owner) under a three-tab strip.
 * onCreate builds the child fragments and fragmentList, which CarPagerAdapter reads from
 * onCreateView onward. Tab clicks call setCurrentItem, and onPageSelected recolours the tabs by
 * resetting all three and highlighting the chosen one. onActivityCreated requests a token through
 * CropImageUtil, and onDestroy removes the three children from the activity's support fragment
 * manager.
 */
package com.selvifen.user.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.fragment.BaseFragment;
import com.selvifen.util.CropImageUtil;

import java.util.ArrayList;
import java.util.List;

public class PersonContainerFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * List order sets the page index: 0 is person info, 1 car info and 2 owner. This matches
     * tab_one to tab_three and the cases in onPageSelected.
     */
    List<Fragment> fragmentList;
    private CarPagerAdapter pagerAdapter;
    private View rootView;

    private Context context;
    private MinePersonInfoFragment personInfoFragment;
    private MineCarInfoFragment carInfoFragment;
    private MineOwnerFragment ownerFragment;

    private TextView personTab, carTab, ownerTab;
    private View personIndicator, carIndicator, ownerIndicator;
    private ViewPager viewPager;

    /**
     * Must run before onCreateView, because the adapter created there reads fragmentList on every
     * getCount and getItem call.
     */
    private void initFragments() {
        personInfoFragment = new MinePersonInfoFragment();// 用户信息
        carInfoFragment = new MineCarInfoFragment();// 车辆信息
        ownerFragment = new MineOwnerFragment(); // 车主认证信息

        fragmentList = new ArrayList<Fragment>();
        fragmentList.add(personInfoFragment);
        fragmentList.add(carInfoFragment);
        fragmentList.add(ownerFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        initFragments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(context).inflate(R.layout.mine_person_car, null);

        viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
        // The adapter is built on getFragmentManager() and reads the pages through this fragment's
        // list.
        pagerAdapter = new CarPagerAdapter(this, getFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);

        personTab = (TextView) rootView.findViewById(R.id.tab_one_name);
        carTab = (TextView) rootView.findViewById(R.id.tab_two_name);
        ownerTab = (TextView) rootView.findViewById(R.id.tab_three_name);
        personIndicator = rootView.findViewById(R.id.tab_one_indicator);
        carIndicator = rootView.findViewById(R.id.tab_two_indicator);
        ownerIndicator = rootView.findViewById(R.id.tab_three_indicator);

        rootView.findViewById(R.id.tab_one).setOnClickListener(this);
        rootView.findViewById(R.id.tab_two).setOnClickListener(this);
        rootView.findViewById(R.id.tab_three).setOnClickListener(this);
        return rootView;
    }

    /**
     * Returns all three tabs to the default colour and hides every indicator. onPageSelected calls
     * it before highlighting one tab, so only that tab stays marked.
     */
    public void resetTabColors() {
        personTab.setTextColor(getResources().getColor(R.color.default_color));
        carTab.setTextColor(getResources().getColor(R.color.default_color));
        ownerTab.setTextColor(getResources().getColor(R.color.default_color));

        personIndicator.setVisibility(View.INVISIBLE);
        carIndicator.setVisibility(View.INVISIBLE);
        ownerIndicator.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Tab colours change only here, so the tabs keep their layout colours until the first page
     * change. Positions outside 0 to 2 change nothing.
     */
    @Override
    public void onPageSelected(int position) {
        Resources res = getResources();
        switch (position) {
            case 0:
                resetTabColors();
                personTab.setTextColor(res.getColor(R.color.text_color_highlight));
                personIndicator.setVisibility(View.VISIBLE);
                break;

            case 1:
                resetTabColors();
                carTab.setTextColor(res.getColor(R.color.text_color_highlight));
                carIndicator.setVisibility(View.VISIBLE);
                break;

            case 2:
                resetTabColors();
                ownerTab.setTextColor(res.getColor(R.color.text_color_highlight));
                ownerIndicator.setVisibility(View.VISIBLE);
                break;

            default:
                break;

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData();
    }

    /**
     * Called once from onActivityCreated. It only asks the CropImageUtil singleton to fetch its
     * network token.
     */
    @Override
    public void loadData() {
        CropImageUtil.getInstance().getNetQiNiuToken();
    }

    /**
     * Tab clicks only move the pager; the highlight follows through onPageSelected.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.tab_one:
                viewPager.setCurrentItem(0);
                break;

            case R.id.tab_two:
                viewPager.setCurrentItem(1);
                break;

            case R.id.tab_three:
                viewPager.setCurrentItem(2);
                break;

            default:
                break;

        }
    }

    /**
     * Each child is removed in its own transaction with commitAllowingStateLoss, which does not
     * throw after the activity has saved its state. The references are then dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().getSupportFragmentManager().beginTransaction().remove(personInfoFragment).commitAllowingStateLoss();
        getActivity().getSupportFragmentManager().beginTransaction().remove(carInfoFragment).commitAllowingStateLoss();
        getActivity().getSupportFragmentManager().beginTransaction().remove(ownerFragment).commitAllowingStateLoss();

        personInfoFragment = null;
        carInfoFragment = null;
        ownerFragment = null;
    }
}
