/*
 * Builds the driver-side home screen: a banner sized from the screen width, a driver-verification
 * prompt, shortcut entries, and a list of current carpool orders inside a pull-to-refresh scroll
 * view. onCreate captures the host activity as context, requests server banners and registers with
 * EventBus. onCreateView inflates the layout and wires the views, and onActivityCreated adds the
 * local banner image. onResume reads the "isLogin" preference and the cached user to show or hide
 * the logged-in parts and to set the verification text. Request results go to callback objects
 * built with this fragment, refresh and item clicks go to listener classes that also take it, and
 * a posted LoginEvent re-runs the login-state refresh.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.selvifen.R;
import com.selvifen.SelviFenApplication;
import com.selvifen.activity.AlertSettingActivity;
import com.selvifen.activity.MyJourneyActivity;
import com.selvifen.activity.WebActivity;
import com.selvifen.adapter.CurrentDriverPincheAdapter;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.banner.BannerLayout;
import com.selvifen.event.NewPincheRedTipEvent;
import com.selvifen.event.PincheAlreadyTakenRedTipEvent;
import com.selvifen.freeride.activity.FreeRideActivity;
import com.selvifen.model.Banner;
import com.selvifen.model.OrderP;
import com.selvifen.model.User;
import com.selvifen.user.activity.LoginActivity;
import com.selvifen.user.activity.PersonInfoActivity;
import com.selvifen.user.model.LoginEvent;
import com.selvifen.util.DimenUtil;
import com.selvifen.util.LogUtil2;
import com.selvifen.util.SharedPrefs;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public class OwnerHomeFragment extends BaseFragment implements View.OnClickListener {
    Context context;

    private RelativeLayout driverVerifyLayout;
    private TextView verifyText;
    /**
     * Mirrors driverCheckStatus for the known codes 0, 1, 2 and 9, and becomes -1 for any other
     * code; only updateDriverVerifyState writes it.
     */
    private int verifyState;// 0未认证，1正在认证，2已认证，9认证失败，-1其他
    SharedPrefs appPrefs;
    private SharedPrefs prefs;
    /**
     * Parsed from the cached user's u_is_driver_check string each time updateDriverVerifyState
     * runs with a non-empty value.
     */
    private int driverCheckStatus;// 车主的认证状态：0，1，2，9

    ListView orderList;
    PullToRefreshScrollView refreshScroll;
    private LinearLayout infoLayout;
    private View emptyView, rootView;
    private View freeRideView;
    private LinearLayout loggedInLayout;
    private FrameLayout bannerContainer;
    List<Banner> banners;
    List<OrderP> orders;
    CurrentDriverPincheAdapter pincheAdapter;
    BannerLayout bannerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's own layout_ attributes are not resolved against
        // the container. initViews casts this root to PullToRefreshScrollView, so the layout's top
        // element must be one.
        rootView = inflater.inflate(R.layout.t_home_owner, null);
        initViews();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so bannerContainer already exists when setupBanner adds to it.
        loadData();
    }

    @Override
    public void loadData() {
        setupBanner();
    }

    private void setupBanner() {
        // Each call creates a new BannerLayout and adds its view to the container. The field keeps
        // only the latest one, and startBanner, stopBanner and onDestroy act on that one.
        bannerView = new BannerLayout();
        List<Integer> list = new ArrayList<Integer>();
        // Shows one bundled drawable; the banners requested in onCreate go to OwnerBannerCallback,
        // not through this method.
        list.add(R.drawable.home_banner);
        bannerView.setResourceIds(list);
        bannerContainer.addView(bannerView.getView());
    }

    public void startBanner() {
        bannerView.startAutoScroll();
    }

    public void stopBanner() {
        bannerView.stopAutoScroll();
    }

    public void initViews() {
        bannerContainer = (FrameLayout) rootView.findViewById(R.id.bannerContainer);
        RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) bannerContainer.getLayoutParams();
        // Height is three eighths of the screen width, e.g. a 1080 px wide screen gives 1080 * 3 /
        // 8 = 405 px. This relies on context, which onCreate sets before onCreateView runs, and
        // the cast requires the container's parent to be a RelativeLayout.
        layoutParam.height = (int) (DimenUtil.getScreenWidth(context) * 3F / 8f);
        bannerContainer.setLayoutParams(layoutParam);

        // 车主认证步骤条
        driverVerifyLayout = (RelativeLayout) rootView.findViewById(R.id.verifyLayout);
        driverVerifyLayout.setOnClickListener(this);
        verifyText = (TextView) rootView.findViewById(R.id.verifyText);
        prefs = SharedPrefs.getInstance(context);
        // currentUser is dereferenced directly, so loadUser must return a user here even when
        // nobody is logged in.
        User currentUser = SelviFenApplication.getInstance().loadUser();
        String authStatus = currentUser.getU_is_driver_check();
        // Initial state only: the prompt shows when logged in and the status is exactly "0".
        // onResume refines it later through updateDriverVerifyState.
        boolean isLogin = prefs.getBoolean("isLogin", false);
        if (isLogin && "0".equals(authStatus))
            driverVerifyLayout.setVisibility(View.VISIBLE);
        else
            driverVerifyLayout.setVisibility(View.GONE);

        infoLayout = (LinearLayout) rootView.findViewById(R.id.driver_statistics_data_layout);
        rootView.findViewById(R.id.ownerMine).setOnClickListener(this);
        rootView.findViewById(R.id.ownerHistory).setOnClickListener(this);
        rootView.findViewById(R.id.ownerPincheRules).setOnClickListener(this);

        loggedInLayout = (LinearLayout) rootView.findViewById(R.id.ownerLoggedInLayout);
        emptyView = rootView.findViewById(R.id.no_order_layout);
        orderList = (ListView) rootView.findViewById(R.id.orderList);
        orderList.setEmptyView(emptyView);
        freeRideView = rootView.findViewById(R.id.ownerFreeRideView);
        View pincheAlarm = rootView.findViewById(R.id.pincheAlert);
        pincheAlarm.setOnClickListener(this);
        freeRideView.setOnClickListener(this);
        // The inflated root is the pull-to-refresh view itself; the listener is given this
        // fragment so it can call back into it.
        refreshScroll = (PullToRefreshScrollView) rootView;
        refreshScroll.setOnRefreshListener(new OwnerHomeRefreshListener(this)); // 下拉、上拉加载更多的监听器
        // 拼车列表的点击监听器
        orderList.setOnItemClickListener(new OwnerOrderClickListener(this));
    }

    /**
     * Chooses the prompt text and visibility from the driver check code. A logged-out user always
     * gets the prompt hidden. A logged-in user with an empty status keeps whatever visibility
     * initViews or refreshLoginState last set.
     */
    private void updateDriverVerifyState() {
        // 若用户未登录
        if (!prefs.getBoolean("isLogin", false)) {
            driverVerifyLayout.setVisibility(View.GONE);
        } else {// 登录的情况
            prefs.getBoolean("isOneVerify", true);
            // 车主是否认证，分步显示
            User currentUser = SelviFenApplication.getInstance().loadUser();
            final String authStatus = currentUser.getU_is_driver_check();
            LogUtil2.debug("u_is_driver_check::", TextUtils.isEmpty(authStatus) ? "空字符串" : authStatus);
            if (!TextUtils.isEmpty(authStatus)) {
                driverVerifyLayout.setVisibility(View.VISIBLE);
                // Only reached for a non-empty string; a non-numeric value makes Integer.parseInt
                // throw NumberFormatException.
                driverCheckStatus = Integer.parseInt(authStatus);
                switch (driverCheckStatus) {
                    case 0:// 车主未认证
                        verifyState = 0;
                        verifyText.setText("快去认证车主吧，认证后才能接人哦~");
                        break;
                    case 1:// 车主资料正在认证中
                        verifyState = 1;
                        verifyText.setText("正在认证中...");
                        break;
                    case 2:// 车主资料认证成功
                        verifyState = 2;
                        // Status 2: if either the insured ID number or the insured real name is
                        // empty, the prompt stays visible with the insurance offer. Only when both
                        // are filled is the prompt hidden.
                        if (TextUtils.isEmpty(currentUser.getU_id_number_ins()) || TextUtils.isEmpty(currentUser.getU_real_name_ins())) {
                            verifyText.setText("赠中国人寿30万元顺风车意外伤害险，快去填写吧~");
                        } else {
                            verifyText.setText("恭喜您，成为微微认证车主");
                            driverVerifyLayout.setVisibility(View.GONE);
                        }
                        break;
                    case 9:// 认证失败
                        verifyState = 9;
                        verifyText.setText("上传证件认证失败");
                        break;
                    // Any other code, e.g. 3, hides the prompt and records -1.
                    default:
                        verifyState = -1;
                        driverVerifyLayout.setVisibility(View.GONE);
                        verifyText.setText("快去认证车主吧，认证后才能接人哦~");
                }
            }
        }
    }

    /**
     * While registered, greenrobot EventBus calls onEventMainThread methods on the main thread for
     * events of their parameter type. This handler and the next receive red-tip events and take no
     * action.
     */
    public void onEventMainThread(PincheAlreadyTakenRedTipEvent pincheAlreadyTakenRedTipEvent) {
    }

    public void onEventMainThread(NewPincheRedTipEvent newPincheRedTipEvent) {
    }

    /**
     * Because registration happens in onCreate, a login or logout posted while this fragment
     * exists updates the view at once rather than at the next onResume.
     */
    public void onEventMainThread(LoginEvent loginEvent) {
        refreshLoginState();
    }

    /**
     * Uses rootView and loggedInLayout, so it must run only after onCreateView. loggedInLayout
     * becomes INVISIBLE and keeps its space when logged out, while the other sections become GONE.
     */
    public void refreshLoginState() {
        SharedPrefs prefs = SharedPrefs.getInstance(context);
        boolean isLogin = prefs.getBoolean("isLogin", false);
        if (isLogin) {
            loggedInLayout.setVisibility(View.VISIBLE);
            loadStatistics();
            rootView.findViewById(R.id.freeRideLayout).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.orderList).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.no_order_layout).setVisibility(View.VISIBLE);
        } else {
            driverVerifyLayout.setVisibility(View.GONE);
            loggedInLayout.setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.freeRideLayout).setVisibility(View.GONE);
            rootView.findViewById(R.id.orderList).setVisibility(View.GONE);
            rootView.findViewById(R.id.no_order_layout).setVisibility(View.GONE);
        }
    }

    public void loadStatistics() {
        // Requests the driver's home orders with state "0"; the result goes to OwnerOrderCallback,
        // which holds this fragment.
        ApiClient.getHomeDriverOrders("0", new OwnerOrderCallback(this));
    }

    /**
     * Not called in this class; it writes the trip count, distance and carbon-emission values of
     * the given user into the statistics text views.
     */
    public void showStatistics(User user) {
        TextView startoffSumTxt = (TextView) rootView.findViewById(R.id.startoffSumTxt);
        TextView distanceTxt = (TextView) rootView.findViewById(R.id.distanceTxt);
        TextView carbonEmissionTxt = (TextView) rootView.findViewById(R.id.carbonEmissionTxt);
        startoffSumTxt.setText(user.getU_d_startoff_sum());
        distanceTxt.setText(user.getU_distance());
        carbonEmissionTxt.setText(user.getU_carbonEmission());
    }

    public void loadBanners() {
        // Passes 2 where the passenger home passes 1. bannerCallback is already set because field
        // initializers run before onCreate calls this.
        ApiClient.getBanners(2, this.bannerCallback);
    }

    ResultCallback bannerCallback = new OwnerBannerCallback(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so context is ready for initViews and the banner
        // height calculation.
        context = getActivity();
        appPrefs = SharedPrefs.getInstance(context);
        loadBanners();
        // Paired with unregister in onDestroy; without registration none of the onEventMainThread
        // handlers would fire.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        SelviFenApplication.getInstance().loadUser();
        switch (v.getId()) {
            case R.id.pincheAlert:
                getActivity().startActivity(new Intent(getActivity(), AlertSettingActivity.class));
                break;
            case R.id.ownerFreeRideView:
                // The free-ride screen needs a login; otherwise the login screen opens instead.
                if (SharedPrefs.getInstance(getActivity()).getBoolean("isLogin", false)) {
                    context.startActivity(new Intent(context, FreeRideActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.verifyLayout:
                Intent verify = new Intent(getActivity(), PersonInfoActivity.class);
                // current_page 1 asks PersonInfoActivity for a specific page, while ownerMine
                // opens the same activity with no extra.
                verify.putExtra("current_page", 1);
                startActivity(verify);
                break;
            case R.id.ownerMine:
                startActivity(new Intent(getActivity(), PersonInfoActivity.class));
                break;
            case R.id.ownerHistory:
                startActivity(new Intent(getActivity(), MyJourneyActivity.class));
                break;
            case R.id.ownerPincheRules:
                Intent rules = new Intent(getActivity(), WebActivity.class);
                // The rules page URL comes from a string resource and is shown in WebActivity
                // under a fixed title.
                rules.putExtra("url", getString(R.string.adress_userrule));
                rules.putExtra("title", "使用规则说明");
                startActivity(rules);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // refreshLoginState sets visibility from the login flag first; updateDriverVerifyState
        // then overrides the verification prompt for logged-in users.
        refreshLoginState();
        updateDriverVerifyState();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Uses reflection on the support Fragment's private mChildFragmentManager field and
            // sets it to null after detach. If the field does not exist, the NoSuchFieldException
            // is rethrown as a RuntimeException.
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
    public void onDestroy() {
        super.onDestroy();
        // bannerView was set by setupBanner during onActivityCreated.
        bannerView.stopAutoScroll();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
