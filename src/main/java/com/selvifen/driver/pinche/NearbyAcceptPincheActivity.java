/*
 * Detail screen from which a driver grabs a nearby passenger route. onCreate sets up the grab
 * button, then loadArguments reads the extras and adds NearbyPassengerHeadAndRouteInfoFragment,
 * which reports the chosen route back through onRouteChosen. A click on the button is debounced,
 * checks login and profile, then shows a confirmation dialog with the time and both places.
 * grabRoute calls the free-ride or the normal grab API depending on isSfc, and both report to
 * grabCallback.
 */
package com.selvifen.driver.pinche;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.SelviFenApplication;
import com.selvifen.activity.BaseActivity;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.driver.pinche.fragment.NearbyPassengerHeadAndRouteInfoFragment;
import com.selvifen.driver.pinche.fragment.RouteCallback;
import com.selvifen.event.NearbyStatusChangedEvent;
import com.selvifen.model.NearbyRoute;
import com.selvifen.model.Route;
import com.selvifen.model.User;
import com.selvifen.user.activity.AddBaseInfoActivity;
import com.selvifen.user.activity.LoginActivity;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.MultiClipleckUtil;
import com.selvifen.util.DialogUtil;
import com.selvifen.util.LogUtil2;
import com.selvifen.util.DateUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class NearbyAcceptPincheActivity extends BaseActivity implements View.OnClickListener,
        RouteCallback {

    String orderId;

    String routeId;

    /**
     * loadArguments disables the button only for "1". onRouteChosen disables it for any value
     * except "0", including null.
     */
    private String routeStatus;

    /**
     * Sent back in NearbyStatusChangedEvent, so that whoever receives it knows which list row the
     * status belongs to.
     */
    private int listPosition;

    private boolean isSfc;

    private NearbyPassengerHeadAndRouteInfoFragment routeInfoFragment;

    final String tag = getClass().getSimpleName();

    private NearbyRoute nearbyRoute;

    TextView grabButton;

    private ResultCallback grabCallback;

    public NearbyAcceptPincheActivity() {
        grabCallback = new NearbyAcceptResponseCallback(this);
    }

    final void showAuthDialog() {
        DialogUtil.showConfirmDialog(getActivity(), "亲，车主认证通过后，才能接单哦~",
                "知道了", "立即去认证", new DriverPersonInfoOpener(this));
    }

    @Override
    public void onRouteChosen(Route route) {
        routeId = route.getR_id();
        String time = route.getR_start_off_time();
        routeStatus = route.getR_status();
        EventBus.getDefault().post(new NearbyStatusChangedEvent(routeStatus, listPosition));

        // The title becomes the route's start time as a date description, with
        // NearbyAcceptBackListener as the back action.
        setTitleBar(new NearbyAcceptBackListener(this), DateUtil.getDateDescription(time), null, null);
        if (!TextUtils.equals("0", routeStatus)) {
            grabButton.setText("已被抢");
            grabButton.setBackgroundResource(R.drawable.rectangle_corner_orange_bg);
            grabButton.setClickable(false);
        }
    }

    public void initViews() {
        setTitleBar(new NearbyAcceptCloseListener(this), null, null, null);
        grabButton = (TextView) findViewById(R.id.accept_pinche_button);
        grabButton.setOnClickListener(this);
    }

    /**
     * Uses grabButton, so it must run after initViews, as in onCreate.
     */
    public void loadArguments() {
        Bundle args = getIntent().getExtras();
        orderId = args.getString("o_id");
        routeId = args.getString("r_id");
        routeStatus = args.getString("key_route_status");
        isSfc = args.getBoolean("is_sfc");
        nearbyRoute = (NearbyRoute) args.getSerializable("route");
        listPosition = args.getInt("list_position");

        // Example: "1" shows "已被抢" and stops taps before the route fragment loads. null or "0"
        // leaves the button active.
        if (TextUtils.equals(routeStatus, "1")) {
            grabButton.setText("已被抢");
            grabButton.setClickable(false);
            grabButton.setBackgroundResource(R.drawable.rectangle_corner_orange_bg);
        }

        routeInfoFragment = NearbyPassengerHeadAndRouteInfoFragment.newInstance(routeId, isSfc);
        routeInfoFragment.setCallback(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.layout_route_info, routeInfoFragment);
        transaction.commit();
    }

    public void grabRoute() {
        // isSfc comes from the "is_sfc" extra and is false when that key is missing.
        if (isSfc) {
            ApiClient.grabNearbyFreeRideOrder(routeId, grabCallback);
        } else {
            ApiClient.grabNearbyOrder(routeId, grabCallback);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that come too close together are dropped before any check.
        if (MultiClipleckUtil.isMultipleClick()) {
            return;
        }

        switch (v.getId()) {
        case R.id.accept_pinche_button: // 抢拼车
            // Without the "route" extra, the click does nothing.
            if (nearbyRoute != null) {
                LogUtil2.log(tag, "isCompleteDriverInfo=" + AppUtils2.isUserInfoComplete());
                User user = SelviFenApplication.getInstance().loadUser();
                // With no stored user, login opens. A missing nickname or sex opens
                // AddBaseInfoActivity and returns before the dialog.
                if (user != null) {
                    if (TextUtils.isEmpty(user.getU_nickname()) || TextUtils.isEmpty(user.getU_sex())) {
                        startActivity(new Intent(this, AddBaseInfoActivity.class));
                        return;
                    }
                    
                    ArrayList<String> lists = new ArrayList<String>();
                    lists.add("时间：" + DateUtil.getDateDescription(nearbyRoute.getR_start_off_time()));
                    lists.add("起点：" + nearbyRoute.getR_start_place());
                    lists.add("终点：" + nearbyRoute.getR_end_place());
                    DialogUtil.showConfirmDialog(getActivity(), "请确认信息", lists, "确认", "取消", 
                            new NearbyAcceptGrabListener(this));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
            }
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_pinche);
        initViews();
        loadArguments();
    }
}
