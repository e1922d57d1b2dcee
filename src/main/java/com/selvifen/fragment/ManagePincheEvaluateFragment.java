/*
 * Lists the passenger's orders fetched with status "2" in a pull-to-refresh list that can be
 * pulled only from the top. Tapping a row opens that order in PassengerActivity. The host decides
 * when to reload: onResume reloads only when the parent callback's getImageUrl returns this
 * class's simple name. Every load reuses one callback object.
 */
package com.selvifen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selvifen.R;
import com.selvifen.adapter.PassengerPincheListAdapter;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.model.OrderP;
import com.selvifen.passenger.pinche.PassengerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼车管理的 等待评价的拼车列表
 */
public class ManagePincheEvaluateFragment extends BaseFragment implements AdapterView.OnItemClickListener {
	private View rootView;

	PassengerPincheListAdapter adapter;
	PullToRefreshListView listView;
	TextView emptyView;
	List<OrderP> orders;//拼车单实体
	/**
	 * Read from the arguments in onCreate, so the fragment must be created with a Bundle holding
	 * "position". onItemClick's parameter of the same name hides this field.
	 */
	private int position;

	protected static final String TAG = ManagePincheEvaluateFragment.class.getName();

	private final ResultCallback callback = new PincheEvaluateCallback(this);

	private void initAdapter() {
		orders = new ArrayList<OrderP>();
		OrderP order = new OrderP();
		orders.add(order);
		// Built with list kind 2 and one blank order rather than an empty list.
		adapter = new PassengerPincheListAdapter(getActivity(), 2, orders, true);
		listView.setAdapter(adapter);
	}

	/**
	 * 加载等待评价的拼车单
	 */
	final void loadOrders() {
		String status = "2";
		ApiClient.getPassengerOrders(status, callback);
	}

	public void initView() {
		emptyView = (TextView) rootView.findViewById(R.id.emptyTextView);
		listView = (PullToRefreshListView) rootView.findViewById(R.id.listView);
		listView.setOnItemClickListener(this);
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		listView.setOnRefreshListener(new PincheRefreshListener(this));
		initAdapter();
	}

	@Override
	public void loadData() {
		if (listView != null) {
			// Shows the refresh indicator, then requests the orders; skipped before onCreateView
			// has created the list.
			listView.setRefreshing(true);
			loadOrders();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		position = getArguments().getInt("position");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_manage_pinche_list, container, false);
		initView();
		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The order comes from the row view's tag stored under the alipay_icon resource id, not
		// from the position; rows without that tag are ignored.
		OrderP order = (OrderP) view.getTag(R.drawable.alipay_icon);
		if (order != null) {
			Bundle data = new Bundle();
			// Ids are turned into strings by concatenation, so an id of 15 is sent as "15".
			data.putString("o_id", order.getO_id() + "");
			data.putString("r_id", order.getR_id() + "");
			Intent intent = new Intent(getActivity(), PassengerActivity.class);
			intent.putExtras(data);
			getActivity().startActivity(intent);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (parentCallback != null) {
			String url = parentCallback.getImageUrl();
			if (!TextUtils.isEmpty(url)) {
				// Compared with a literal, so renaming this class stops the reload unless the
				// host's value changes to match.
				if ("ManagePincheEvaluateFragment".equals(url)) {
					loadData();
				}
			}
		}
	}

}
