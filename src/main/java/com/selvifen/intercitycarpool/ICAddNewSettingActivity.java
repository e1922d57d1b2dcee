/*
 * Activity screen for adding an intercity filter setting: the user picks a departure time, picks a
 * route, types a name and saves. Clicking the time text opens a time picker seeded with a default
 * time. Clicking the route text requests intercity routes near the current location, and the reply
 * goes to routeCallback. Save checks that the time and route texts are filled in, then sends
 * routeId, a time flag, the trimmed name and departTime through ApiClient, with saveCallback
 * getting the result.
 */
package com.selvifen.intercitycarpool;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.config.AppConstants;
import com.selvifen.map.location.LocationService;
import com.selvifen.model.intercity.BetweenCityModel;
import com.selvifen.view.CityPickerDialog;
import com.selvifen.view.TimePickerDialog;

import java.util.List;

public class ICAddNewSettingActivity extends BaseActivity
    implements View.OnClickListener
{
    TextView timeText, routeText, countText;
    EditText nameInput;
    CityPickerDialog routePicker;
    String routeId;
    int nameLength = 0;

    private Button submitButton;
    private TimePickerDialog timePicker = null;
    String departTime = null;
    /**
     * Returns time unchanged when it is non-empty; otherwise builds today's date plus a fixed
     * clock time, for example type 1 with null gives currentDate + " 8:00:00", and type 2 gives "
     * 18:00:00". Any other type returns null.
     */
    private String withDefaultTime(int type, String time) {
        String result = null;
        if (type == 1) {
            if (!TextUtils.isEmpty(time)) {
                result = time;
            } else {
                StringBuffer strBuf = new StringBuffer();
                strBuf.append(AppConstants.currentDate()).append(" ").append("8:00:00");
                // 默认的上下班时间
                result = strBuf.toString();
            }
        } else if (type == 2) {
            if (!TextUtils.isEmpty(time)) {
                result = time;
            } else {
                StringBuffer strBuf = new StringBuffer();
                strBuf.append(AppConstants.currentDate()).append(" ").append("18:00:00");
                // 默认的上下班时间
                result = strBuf.toString();
            }
        }
        return result;
    }

    List<BetweenCityModel> routes = null;
    /**
     * Both callbacks are created once per activity and receive this activity, so every route
     * request and save reuses the same handler object.
     */
    private final ResultCallback routeCallback = new RouteListCallback(this);
    private final ResultCallback saveCallback = new SaveResultCallback(this);

    /**
     * Checks the displayed texts, not the fields behind them. The time is checked before the
     * route, so only the first empty one gets a toast.
     */
    private boolean validateInput() {
        boolean result = false;
        if (TextUtils.isEmpty(timeText.getText().toString()))
            showToast("时间不能为空");
        else if (TextUtils.isEmpty(routeText.getText().toString()))
            showToast("路线不能为空");
        else
            result = true;
        return result;
    }

    public void initViews() {
        this.setTitleBar(new AddSettingFinishListener(this), "新增筛选条件", null, null);

        timeText = (TextView)this.findViewById(R.id.setting_time_text);
        routeText = (TextView)this.findViewById(R.id.route_text);
        nameInput = (EditText)this.findViewById(R.id.name_input);
        countText = (TextView)this.findViewById(R.id.counter_text);
        submitButton = (Button)this.findViewById(R.id.save);

        timeText.setOnClickListener(this);
        routeText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        nameInput.addTextChangedListener(new CounterTextWatcher(this));

        TextView feedbackView;
        feedbackView = (TextView)this.findViewById(R.id.feedback_link);
        feedbackView.setOnClickListener(new FeedbackClickListener(this));
    }

    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_time_text: {
                // Storing the defaulted value makes departTime non-empty from the first time the
                // picker opens, even if no time is then chosen.
                departTime = withDefaultTime(1, departTime);
                timePicker = new TimePickerDialog(this, departTime, false);
                timePicker.setListener(new TimeSelectHandler(this));
                break;
            }
            case R.id.route_text: {
                // The static coordinates are turned into strings by concatenating them with an
                // empty string.
                ApiClient.getIntercityRoute("" + LocationService.latitude, "" + LocationService.longitude, this.routeCallback);
                break;
            }
            case R.id.save: {
                if (validateInput()) {
                    String flag = "0";
                    // The flag is "1" whenever departTime is non-empty, which holds after any
                    // click on the time text, and "0" only if the picker was never opened.
                    if (!TextUtils.isEmpty(departTime)) flag = "1";
                    try {
                        ApiClient.addIntercity(routeId, flag, nameInput.getText().toString().trim(), departTime, this.saveCallback);
                    } catch (Exception e) {

                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because its findViewById lookups need these
        // views to exist.
        setContentView(R.layout.activity_ic_add_new_setting);

        initViews();
        initData();
    }

}
