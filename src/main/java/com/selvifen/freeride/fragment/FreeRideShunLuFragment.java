/*
 * Shows the driver's orders in a pull-to-refresh list that refreshes only from the top and has no
 * paging. Tapping a row goes through ShunLuItemClickListener to openOrderDetail, and a pull-down
 * goes through ShunLuRefreshListener to loadOrders. loadOrders fetches through ApiClient, and
 * ShunLuOrdersCallback either puts the orders into the adapter or shows the empty message. Nothing
 * is loaded in onCreateView: the first load comes from onResume when the parent names this
 * fragment, or from a pull-down.
 */
package com.selvifen.freeride.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selvifen.R;
import com.selvifen.adapter.SFCShunluAdapter;
import com.selvifen.api.ApiClient;
import com.selvifen.driver.pinche.DriverProgressStatusActivity;
import com.selvifen.fragment.BaseFragment;
import com.selvifen.model.OrderP;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FreeRideShunLuFragment extends BaseFragment {
    private View rootView;

    PullToRefreshListView refreshList;
    TextView emptyView;

    private List<OrderP> orders;
    SFCShunluAdapter adapter;

    /**
     * Starts the adapter with one blank OrderP, so the list has a single row before the first
     * reply supplies real data.
     */
    private void initAdapter() {
        orders = new ArrayList<OrderP>();

        // 数据为空，添加一条记录
        OrderP order = new OrderP();
        orders.add(order);

        adapter = new SFCShunluAdapter(getActivity(), orders, true);
        refreshList.setAdapter(adapter);
    }

    public void initViews() {
        emptyView = (TextView) rootView.findViewById(R.id.tv_empty);
        refreshList = (PullToRefreshListView) rootView.findViewById(R.id.shunlu_list);
        refreshList.setOnItemClickListener(new ShunLuItemClickListener(this));
        // Pull from the top only, so the pull-up callback in ShunLuRefreshListener is never
        // reached.
        refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshList.setOnRefreshListener(new ShunLuRefreshListener(this));
        initAdapter();
    }

    /**
     * The order comes from the row view's tag under key R.drawable.adv_normal, so each row must be
     * tagged with that key or order is null. Ids are passed as strings, so o_id 42 becomes "42",
     * and is_sfc is set to true.
     */
    protected void openOrderDetail(View v) {
        // 打开详情
        OrderP order = (OrderP) v.getTag(R.drawable.adv_normal);
        Intent intent = new Intent(getActivity(), DriverProgressStatusActivity.class);
        Bundle bundle = new Bundle();

        int o_id = order.getO_id();
        int r_id = order.getR_id();

        bundle.putString("o_id", o_id + "");
        bundle.putString("r_id", r_id + "");
        bundle.putBoolean("is_sfc", true);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    @Override
    public void loadData() {
        if (refreshList != null) {
            refreshList.setRefreshing(true);
            // the PullToRefresh served here (2.1.1) calls no refresh listener for setRefreshing: load the first page
            loadOrders();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_free_ride_shunlu, container, false);
        initViews();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads only when the tag the parent returns equals this class's name; a null or empty
        // tag returns early.
        if (parentCallback != null) {
            String tag = parentCallback.getImageUrl();
            if (TextUtils.isEmpty(tag)) {
                return;
            }

            if ("FreeRideShunLuFragment".equals(tag)) {
                loadData();
            }
        }
    }

    public void loadOrders() {
        ApiClient.getDriverOrders("0", new ShunLuOrdersCallback(this));
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // 通过反射清空 mChildFragmentManager
        try {
            // Clears the support Fragment's private mChildFragmentManager by reflection once the
            // fragment is detached. If the support library in use has no field of that name, the
            // NoSuchFieldException is rethrown as a RuntimeException and the detach crashes.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
