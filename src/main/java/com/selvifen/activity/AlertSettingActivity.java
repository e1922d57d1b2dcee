/*
 * Settings screen for how route alerts reach the driver: matching level, departure-time closeness,
 * quiet hours, push and push-sound switches, and the route count. Each onResume asks the server
 * for the settings through settingCallback, and refreshSettings copies routeSetting into the views
 * and mirrors both switch values into SharedPrefs. Tapping a row opens a sub-screen with the
 * current value; its answer returns in onActivityResult under request code 1, 2 or 3 and updates
 * only routeSetting and the matching label. Toggling a switch sends the new 0 or 1 value to the
 * server with a callback that receives the toggled state.
 */
package com.selvifen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.selvifen.R;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.driver.pinche.setting.NoDisturbingActivity;
import com.selvifen.driver.pinche.setting.ShunluDegreeActivity;
import com.selvifen.driver.pinche.setting.StartTimePreferActivity;
import com.selvifen.model.RouteSetting;
import com.selvifen.route.activity.DriverRouteListActivity;
import com.selvifen.util.SharedPrefs;
import com.selvifen.view.UISwitchButton;

public class AlertSettingActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Built once in the constructor with this activity and reused for every fetch made in
     * onResume.
     */
    private final ResultCallback settingCallback;
    RouteSetting routeSetting;
    SharedPrefs preferenceHelper;
    private int routeCount;
    private RelativeLayout routeNearLayout;
    private RelativeLayout timeNearLayout;
    private RelativeLayout noDisturbingLayout;
    private UISwitchButton pushSwitch;
    private UISwitchButton pushMusicSwitch;
    private RelativeLayout routeListLayout;
    private TextView routeNearLevelText;
    private TextView timeNearLevelText;
    private TextView noDisturbingText;
    private TextView routeCountText;

    public AlertSettingActivity() {
        routeCount = 0;
        settingCallback = new RouteSettingCallback(this);
    }

    /**
     * Only the value 1 counts as on; any other value unchecks the switch but is still stored
     * unchanged under is_push.
     */
    private void applyPushSwitch(int push) {
        boolean flag;
        flag = push == 1;
        pushSwitch.setChecked(flag);
        preferenceHelper.putInt("is_push", push);
    }

    private void applyPushMusicSwitch(int pushMusic) {
        boolean flag;
        flag = pushMusic == 1;
        pushMusicSwitch.setChecked(flag);
        preferenceHelper.putInt("is_push_music", pushMusic);
    }

    private void setupTitleBar() {
        setTitleBar(new AlertSettingFinishListener(this), "搭人设置", "新增路线", new AlertSettingRouteListener(this));
    }

    /**
     * Needs routeSetting to be filled first; the route count is shown as its decimal text, so 4
     * becomes "4".
     */
    final void refreshSettings() {
        refreshRouteNearLevel();
        refreshTimeNearLevel();
        refreshNoDisturbingTime();
        routeCount = routeSetting.getRoute_size();
        routeCountText.setText("" + routeCount);
        applyPushSwitch(routeSetting.getIs_push());
        applyPushMusicSwitch(routeSetting.getIs_push_music());
    }

    /**
     * Levels 1 to 3 map to the three labels; any other value leaves the label's previous text in
     * place.
     */
    private void refreshRouteNearLevel() {
        String routeNearLevelString = null;
        if ((1 == routeSetting.getRoute_near_level())) {
            routeNearLevelString = "非常顺路的单";
        } else if ((2 == routeSetting.getRoute_near_level())) {
            routeNearLevelString = "标准顺路的单";
        } else if ((3 == routeSetting.getRoute_near_level())) {
            routeNearLevelString = "更多顺路的单";
        }
        if (routeNearLevelString != null) {
            routeNearLevelText.setText(routeNearLevelString);
        }
    }

    /**
     * Same 1 to 3 mapping as the route level; unknown values keep the old text.
     */
    private void refreshTimeNearLevel() {
        String timeNearLevelString = null;
        if ((1 == routeSetting.getTime_near_level())) {
            timeNearLevelString = "离出发时间很近的单";
        } else if ((2 == routeSetting.getTime_near_level())) {
            timeNearLevelString = "多一些时间的单";
        } else if ((3 == routeSetting.getTime_near_level())) {
            timeNearLevelString = "更多时间的单";
        }
        if (timeNearLevelString != null) {
            timeNearLevelText.setText(timeNearLevelString);
        }
    }

    private void refreshNoDisturbingTime() {
        // Joins start and end with a hyphen; a null field would appear as the text null.
        noDisturbingText.setText(routeSetting.getNo_disturbing_time_start() + "-" + routeSetting.getNo_disturbing_time_end());
    }

    public void initViews() {
        setupTitleBar();
        routeNearLevelText = (TextView) findViewById(R.id.tv_route_near_level);
        routeCountText = (TextView) findViewById(R.id.tv_route_count);
        timeNearLevelText = (TextView) findViewById(R.id.tv_time_level);
        noDisturbingText = (TextView) findViewById(R.id.tv_no_disturbing_time);
        pushMusicSwitch = (UISwitchButton) findViewById(R.id.push_music_switch);
        pushSwitch = (UISwitchButton) findViewById(R.id.push_switch);
        routeListLayout = (RelativeLayout) findViewById(R.id.route_list_ll);
        routeNearLayout = (RelativeLayout) findViewById(R.id.route_near_ll);
        timeNearLayout = (RelativeLayout) findViewById(R.id.notify_time_level_ll);
        noDisturbingLayout = (RelativeLayout) findViewById(R.id.notify_no_disturbing_time_ll);
        routeListLayout.setOnClickListener(this);
        routeNearLayout.setOnClickListener(this);
        timeNearLayout.setOnClickListener(this);
        noDisturbingLayout.setOnClickListener(this);
        pushMusicSwitch.setOnCheckedChangeListener(this);
        pushSwitch.setOnCheckedChangeListener(this);
        // A stored is_push_music of zero or below puts JPush into silent hours from 00:00 to
        // 23:59, covering the whole day.
        if (preferenceHelper.getInt("is_push_music") <= 0) {
            JPushInterface.setSilenceTime(getApplicationContext(), 0, 0, 23, 59);
        }
    }

    public void loadSettingsFromServer() {
        ApiClient.getRouteSetting(settingCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored unless the sub-screen returned RESULT_OK with data; the request
        // codes must match the ones passed in onClick.
        if (resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (1 == requestCode) {
                // Only local state and the label change here; this method sends nothing to the
                // server.
                routeSetting.setRoute_near_level(bundle.getInt("route_near_level"));
                refreshRouteNearLevel();
            } else if (2 == requestCode) {
                routeSetting.setTime_near_level(bundle.getInt("time_near_level"));
                refreshTimeNearLevel();
            } else if (3 == requestCode) {
                routeSetting.setNo_disturbing_time_start(bundle.getString("no_disturbing_time_start"));
                routeSetting.setNo_disturbing_time_end(bundle.getString("no_disturbing_time_end"));
                refreshNoDisturbingTime();
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        // A checked switch maps to 1 and an unchecked one to 0 for the update request; the
        // callback also receives the raw boolean.
        switch (compoundbutton.getId()) {
            case R.id.push_music_switch:
                int push_music = 0;
                if (flag) {
                    push_music = 1;
                }
                ApiClient.updateSetting("is_push_music", Integer.valueOf(push_music), new PushMusicSwitchCallback(this, flag));
                break;

            case R.id.push_switch:
                int push = 0;
                if (flag) {
                    push = 1;
                }
                ApiClient.updateSetting("is_push", Integer.valueOf(push), new PushSwitchCallback(this, flag));
                break;
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.route_near_ll:
                intent = new Intent(this, ShunluDegreeActivity.class);
                // Each sub-screen receives the current value under the same key that
                // onActivityResult later reads back.
                intent.putExtra("route_near_level", routeSetting.getRoute_near_level());
                startActivityForResult(intent, 1);
                break;

            case R.id.notify_time_level_ll:
                intent = new Intent(this, StartTimePreferActivity.class);
                intent.putExtra("time_near_level", routeSetting.getTime_near_level());
                startActivityForResult(intent, 2);
                break;

            case R.id.notify_no_disturbing_time_ll:
                intent = new Intent(this, NoDisturbingActivity.class);
                intent.putExtra("no_disturbing_time_start", routeSetting.getNo_disturbing_time_start());
                intent.putExtra("no_disturbing_time_end", routeSetting.getNo_disturbing_time_end());
                startActivityForResult(intent, 3);
                break;

            case R.id.route_list_ll:
                // Opened without a result; when this screen comes back, the onResume fetch runs
                // again.
                startActivity(new Intent(this, DriverRouteListActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_setting);
        // routeSetting and preferenceHelper must exist before initViews, which reads is_push_music
        // from preferences, and before any click or result handler uses routeSetting.
        routeSetting = new RouteSetting();
        preferenceHelper = SharedPrefs.getInstance(this);
        initViews();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume picks up changes made while a sub-screen or the route list was
        // open.
        loadSettingsFromServer();
    }


}
