/*
 * Shows a paged list of nearby routes inside a pull-to-refresh list. onCreateView inflates the
 * layout, wires the list listeners and adapter, then requests page one, while loadNextPage raises
 * currentPage and requests the page after it. Responses go to two callback objects that hold this
 * fragment. The next-page callback reads refreshList, adapter and currentPage directly, so
 * initViews must run before its responses arrive.
 */
package com.selvifen.freeride.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selvifen.R;
import com.selvifen.adapter.SFCNearAdapter;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.fragment.BaseFragment;
import com.selvifen.util.LogUtil2;

public class FreeRideNearFragment extends BaseFragment {
    PullToRefreshListView refreshList;
    TextView emptyView;
    private ListView listView;
    SFCNearAdapter adapter;

    String logTag = getClass().getSimpleName();

    private View rootView;

    /**
     * Depends on rootView, so it only works after onCreateView has inflated it. Every listener
     * gets this fragment, and the adapter is built from getActivity, which must not be null here.
     */
    public void initViews() {
        emptyView = (TextView) rootView.findViewById(R.id.tv_empty);
        refreshList = (PullToRefreshListView) rootView.findViewById(R.id.near_list);
        listView = refreshList.getRefreshableView();
        refreshList.setOnRefreshListener(new NearRefreshListener(this));
        listView.setOnScrollListener(new NearScrollListener(this));
        listView.setOnItemClickListener(new NearItemClickListener(this));
        adapter = new SFCNearAdapter(getActivity());
        listView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // refreshList is null until initViews runs, so a call made before the view exists does
        // nothing.
        if (refreshList != null) {
            refreshList.setRefreshing(true);
            // the PullToRefresh served here (2.1.1) calls no refresh listener for setRefreshing: load the first page
            loadFirstPage();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Holds the last page requested. It is 1 after loadFirstPage, and loadNextPage raises it
     * before each request.
     */
    int currentPage = 0;

    public void loadFirstPage() {
        currentPage = 1;

        // 刷新页面
        try {
            ApiClient.getNearbyRoutes("1", "10", "1", "0", firstPageCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both callbacks are built during field initialisation with this fragment, so they exist
     * before onCreateView issues the first request.
     */
    private ResultCallback firstPageCallback = new NearFirstPageCallback(this);

    private ResultCallback nextPageCallback = new NearNextPageCallback(this);

    public void loadNextPage() {
        // The counter is raised before the request, so starting from 1 the first call asks for
        // page "2".
        currentPage++;
        LogUtil2.log(logTag, "currentPage" + currentPage);

        try {
            ApiClient.getNearbyRoutes(currentPage + "", "10", "1", "0", nextPageCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_free_ride_near, container, false);
        initViews();
        loadFirstPage();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads only when the parent's getImageUrl value equals this fragment's simple class
        // name. A null or empty value returns early.
        if (parentCallback != null) {
            String tag = parentCallback.getImageUrl();
            if (TextUtils.isEmpty(tag)) {
                return;
            }

            if ("FreeRideNearFragment".equals(tag)) {
                loadData();
            }
        }
    }
}
