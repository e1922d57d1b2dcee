/*
 * Lists the driver's saved intercity filter settings and offers an add button. initViews inflates
 * one footer with the add button into the fixed footer container, and addFooter can inflate
 * another copy under the list, each copy with its own AddSettingClickListener. initData requests
 * the list once through SettingListCallback, which is given this activity.
 */
package com.selvifen.intercitycarpool;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;

public class ICDriverAcceptOrderSettingActivity extends BaseActivity {

    ListView settingsListView;
    ICSelectionsAdapter selectionsAdapter;
    LinearLayout footerContainer;
    private final ResultCallback dataCallback = new SettingListCallback(this);

    /**
     * Each call inflates a fresh view, so the same footer layout can sit in two places without
     * sharing a parent.
     */
    private View createFooterView() {
        View result = LayoutInflater.from(this).inflate(R.layout.footer_ic_driver_accept_order_setting, null);
        LinearLayout addButton = (LinearLayout)result.findViewById(R.id.add_button);
        addButton.setOnClickListener(new AddSettingClickListener(this));

        return result;
    }

    public void initViews() {
        this.setTitleBar(new FinishCallback(this), "筛选条件", null, null);
        settingsListView = (ListView)findViewById(R.id.setting_list);
        footerContainer = (LinearLayout)findViewById(R.id.footer_container);
        footerContainer.addView(createFooterView());
    }

    public void initData () {
        ApiClient.getIntercityList(this.dataCallback);
    }

    public void addFooter() {
        settingsListView.addFooterView(createFooterView());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accept_order_filter_layout);

        initViews();
        initData();
    }

}
