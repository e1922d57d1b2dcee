/*
 * Lists the passenger's journeys in a pull-to-refresh list that shows an empty view when there are
 * no items. Each onResume reloads the orders. The request's state is derived from the
 * "Key_order_select_status" preference, and the result goes to either the main callback or a
 * separate "more" callback, each built with this fragment.
 */
package com.selvifen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selvifen.R;
import com.selvifen.adapter.JourneyAdapter;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.util.SharedPrefs;

public class PassengerJourneyFragment extends BaseFragment {
    public JourneyAdapter journeyAdapter;
    private View rootView, emptyView;
    PullToRefreshListView listView;
    private SharedPrefs prefs;
    private final ResultCallback orderCallback = new PassengerJourneyCallback(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.t_journey_home_passenger, container, false);
        emptyView = rootView.findViewById(R.id.no_route_layout);
        initViews();
        return rootView;
    }

    final void loadOrders() {
        // Maps the saved selection to a request state: "1" gives "1", "0" gives "2", and any other
        // value also gives "1".
        String status = prefs.getString("Key_order_select_status");
        String itemState;
        switch (status) {
            case "1":
                itemState = "1";
                break;
            case "0":
                itemState = "2";
                break;
            default:
                itemState = "1";
                break;
        }
        ApiClient.getHomePassengerOrders(itemState, orderCallback);
    }

    final void loadOrdersForList() {
        String status = prefs.getString("Key_order_select_status");
        String itemState;
        switch (status) {
            case "1":
                itemState = "1";
                break;
            case "0":
                itemState = "2";
                break;
            default:
                itemState = "1";
                break;
        }
        // Same mapping as loadOrders, but results go to a new PassengerJourneyMoreCallback.
        ApiClient.getHomePassengerOrders(itemState, new PassengerJourneyMoreCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    public void initViews() {
        listView = (PullToRefreshListView) rootView.findViewById(R.id.listView);
        // Only pull-down refresh is enabled; the listeners are given this fragment.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setEmptyView(emptyView);
        listView.setOnRefreshListener(new PassengerJourneyRefreshListener(this));
        listView.setOnItemClickListener(new PassengerJourneyItemClickListener(this));
        // prefs is set here, before onResume calls loadOrders, which reads it.
        prefs = SharedPrefs.getInstance(getActivity());
    }

    @Override
    public void loadData() {
        loadOrders();
    }
}
