/*
 * Shows the income and expense history in a pull-to-refresh list. onCreate sets the layout, then
 * initViews builds the title bar, finds the list and the empty-state text, and starts the first
 * load. Each load asks ApiClient for money details with a new PaymentDetailsResponseCallback,
 * which fills these views when the reply arrives.
 */
package com.selvifen.wallet.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.api.ApiClient;

public class PaymentDetailsActivity extends BaseActivity {
    /**
     * Package-visible so the response callback can end the refresh animation and swap adapters.
     */
    PullToRefreshListView listView;

    TextView emptyView;

    public void loadPayments(String type, String offset) {
        ApiClient.getMoneyDetails(type, offset, new PaymentDetailsResponseCallback(this));
    }

    public void initViews() {
        setTitleBar(new PaymentDetailsFinishCallback(this), "收支明细", null, null);

        emptyView = (TextView) findViewById(R.id.bottom_empty);
        listView = (PullToRefreshListView) findViewById(R.id.details_list_view);
        // With the mode limited to pulling from the start, only pull-down gestures trigger a
        // reload.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(new PaymentDetailsRefreshListener(this));
        refreshPayments();
    }

    public void refreshPayments() {
        // Passes null for both type and offset, so every refresh sends the same starting request.
        loadPayments(null, null);
    }

    /**
     * Empty hook that onCreate runs after initViews, so it sees the views already set up.
     */
    public void onInitialized() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_details);

        initViews();
        onInitialized();
    }


}
