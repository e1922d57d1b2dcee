/*
 * Builds the passenger-side home screen: a banner sized from the screen width, an insurance
 * prompt, a publish button, a rank button, a red tip, and a list of current carpool orders inside
 * a pull-to-refresh scroll view. onCreate captures the activity as context, reads preferences,
 * requests server banners and registers with EventBus. onCreateView inflates and wires the views,
 * and onActivityCreated adds the local banner and the red tip. onResume, and any posted
 * LoginEvent, show or hide the logged-in sections from the "isLogin" preference and reload orders
 * when logged in. Request results go to callback objects built with this fragment, and refresh and
 * item clicks go to listener classes that take it.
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
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.selvifen.R;
import com.selvifen.SelviFenApplication;
import com.selvifen.activity.RankActivity;
import com.selvifen.adapter.CurrentPassengerPincheAdapter;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.banner.BannerLayout;
import com.selvifen.model.Banner;
import com.selvifen.model.OrderP;
import com.selvifen.model.User;
import com.selvifen.route.activity.InsuranceActivity;
import com.selvifen.route.activity.PassengerReleaseRouteActivity;
import com.selvifen.user.activity.AddBaseInfoActivity;
import com.selvifen.user.activity.LoginActivity;
import com.selvifen.user.model.LoginEvent;
import com.selvifen.util.DimenUtil;
import com.selvifen.util.SharedPrefs;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public class PassengerHomeFragment extends BaseFragment implements View.OnClickListener {
    Context context;

    // 乘客首页的Banner广告
    List<Banner> banners;
    private RelativeLayout verifyLayout;
    private TextView verifyText;
    private View rootView;
    SharedPrefs prefs;
    ListView orderList;
    PullToRefreshScrollView refreshScroll;

    private View emptyView, rankButton;
    private FrameLayout bannerContainer;
    BannerLayout bannerView;
    List<OrderP> orders;
    CurrentPassengerPincheAdapter passengerAdapter;

    private TextView redTip;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated from context, which onCreate sets before this runs. There is no parent, and
        // initViews casts the root to PullToRefreshScrollView.
        rootView = LayoutInflater.from(context).inflate(R.layout.t_home_passenger, null);
        initViews();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData();
    }

    /**
     * Called from onActivityCreated, after the views exist.
     */
    @Override
    public void loadData() {
        setupBanner();
        // The red tip is only ever made visible here, when the "MineCarPoolFriendsRed" flag is
        // set; a false or missing flag leaves it as laid out.
        if (prefs.getBoolean("MineCarPoolFriendsRed", false)) {
            redTip.setVisibility(View.VISIBLE);
        }
    }

    private void setupBanner() {
        bannerView = new BannerLayout();
        List<Integer> list = new ArrayList<Integer>();
        list.add(R.drawable.home_banner);
        bannerView.setResourceIds(list);
        bannerContainer.addView(bannerView.getView());
    }

    public void initViews() {
        bannerContainer = (FrameLayout) rootView.findViewById(R.id.bannerContainer);
        RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) bannerContainer.getLayoutParams();
        // Three eighths of the screen width, e.g. 720 px gives 270 px; the container's parent must
        // be a RelativeLayout.
        layoutParam.height = (int) (DimenUtil.getScreenWidth(getActivity()) * 3F / 8f);
        bannerContainer.setLayoutParams(layoutParam);
        verifyText = (TextView) rootView.findViewById(R.id.verifyText);
        verifyLayout = (RelativeLayout) rootView.findViewById(R.id.verifyLayout);
        rankButton = rootView.findViewById(R.id.rankButton);
        rankButton.setOnClickListener(this);
        orderList = (ListView) rootView.findViewById(R.id.orderList);
        emptyView = rootView.findViewById(R.id.no_order_layout);
        orderList = (ListView) rootView.findViewById(R.id.orderList);
        orderList.setEmptyView(emptyView);

        boolean isLogin = SharedPrefs.getInstance(getActivity()).getBoolean("isLogin", false);
        User user = SelviFenApplication.getInstance().loadUser();
        // The insurance prompt shows only for a logged-in, non-null user missing either the
        // insured real name or the insured ID number.
        if (isLogin && (user != null)) {
            // 有无微微保险
            if (TextUtils.isEmpty(user.getU_real_name_ins()) || TextUtils.isEmpty(user.getU_id_number_ins())) {
                verifyLayout.setVisibility(View.VISIBLE);
                verifyText.setText("赠中国人寿30万元顺风车意外伤害险，快去填写吧~");
                // The click listener is attached only when the prompt is shown, so a hidden prompt
                // has none.
                verifyLayout.setOnClickListener(this);
            } else {
                verifyLayout.setVisibility(View.GONE);
            }
        } else {
            verifyLayout.setVisibility(View.GONE);
        }
        rootView.findViewById(R.id.publishPincheBtn).setOnClickListener(this);
        redTip = (TextView) rootView.findViewById(R.id.redTip);
        // The root itself is the pull-to-refresh view; the listener is given this fragment to call
        // back into.
        refreshScroll = (PullToRefreshScrollView) rootView;
        refreshScroll.setOnRefreshListener(new PassengerHomeRefreshListener(this)); // 下拉、上拉加载更多的监听器
        // 拼车列表的点击监听器
        orderList.setOnItemClickListener(new PassengerOrderClickListener(this));
    }

    /**
     * Needs rootView, so it must run after onCreateView. When logged in, it shows the list
     * sections and rank button and requests orders. When logged out, the rank button becomes
     * INVISIBLE and keeps its space, while the other sections become GONE.
     */
    public void refreshLoginState() {
        SharedPrefs prefs = SharedPrefs.getInstance(context);
        boolean isLogin = prefs.getBoolean("isLogin", false);
        if (isLogin) {
            rootView.findViewById(R.id.freeRideLayout).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.orderList).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.no_order_layout).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.rankButton).setVisibility(View.VISIBLE);
            loadOrders();
        } else {
            rootView.findViewById(R.id.freeRideLayout).setVisibility(View.GONE);
            rootView.findViewById(R.id.orderList).setVisibility(View.GONE);
            rootView.findViewById(R.id.no_order_layout).setVisibility(View.GONE);
            rootView.findViewById(R.id.rankButton).setVisibility(View.INVISIBLE);
        }
    }

    public void startBanner() {
        bannerView.startAutoScroll();
    }

    public void stopBanner() {
        bannerView.stopAutoScroll();
    }

    public void onEventMainThread(LoginEvent event) {
        // 更新登陆的状态页面状态
        refreshLoginState();
    }

    final void loadOrders() {
        // State "0" is the same value the driver home sends; results go to the shared
        // orderCallback.
        ApiClient.getHomePassengerOrders("0", orderCallback);
    }

    public void loadBanners() {
        // Passes 1 where the driver home passes 2; bannerCallback is set by a field initializer
        // before onCreate runs.
        ApiClient.getBanners(1, bannerCallback);
    }

    private final ResultCallback orderCallback = new PassengerOrderCallback(this);
    ResultCallback bannerCallback = new PassengerBannerCallback(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // prefs is read later by loadData, so it must be set here before onActivityCreated.
        prefs = SharedPrefs.getInstance(context);
        loadBanners();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.publishPincheBtn:
                // Publishing has three outcomes: not logged in opens login; logged in with a null
                // user, or an empty nickname or sex, opens AddBaseInfoActivity tagged with
                // from_which "PassengerHome"; otherwise the route release screen opens.
                boolean isLogin = SharedPrefs.getInstance(getActivity()).getBoolean("isLogin", false);
                User user = SelviFenApplication.getInstance().loadUser();
                if (isLogin) {
                    if (user != null && !TextUtils.isEmpty(user.getU_nickname()) && !TextUtils
                            .isEmpty(user.getU_sex())) {
                        startActivity(new Intent(getActivity(), PassengerReleaseRouteActivity.class));
                    } else {
                        Intent intent = new Intent(getActivity(), AddBaseInfoActivity.class);
                        intent.putExtra("from_which", "PassengerHome");
                        startActivity(intent);
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.verifyLayout:
                Intent intent = new Intent(getActivity(), InsuranceActivity.class);
                // noSkip true is passed to InsuranceActivity when opened from this prompt.
                intent.putExtra("noSkip", true);
                startActivity(intent);
                break;
            case R.id.rankButton:// 跳转到排行页面
                // The rank screen also requires a login and falls back to the login screen.
                boolean isLogin1 = SharedPrefs.getInstance(getActivity()).getBoolean("isLogin", false);
                if (isLogin1) {
                    startActivity(new Intent(getActivity(), RankActivity.class));
                } else {
                    Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent1);
                }
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Uses reflection to set the support Fragment's private mChildFragmentManager field to
            // null after detach. A missing field or denied access becomes a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so orders are requested again each time a logged-in
        // user comes back.
        refreshLoginState();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // bannerView is set by setupBanner during onActivityCreated.
        bannerView.stopAutoScroll();
        EventBus.getDefault().unregister(this);
    }
}
