/*
 * Shows a second list of the passenger's carpool orders, fetched with "1" and bound with adapter
 * mode 1, and opens PassengerActivity for a tapped order. The flow matches the find-car list: a
 * placeholder row is bound in initViews, loadData runs from onResume when parentCallback names
 * this fragment, and pull-down refresh goes through GetonRefreshListener. Results from every path
 * go to the same PincheGetonCallback. This list subscribes to no events.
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

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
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
 * 拼车管理的待接列表Fragment
 * 
 */

public class ManagePincheGetonFragment extends BaseFragment implements AdapterView.OnItemClickListener{
	
	PassengerPincheListAdapter adapter;
	PullToRefreshListView listView;
	TextView emptyText;
	
	List<OrderP> orders;
	protected static final String logTag = ManagePincheGetonFragment.class.getName();
	
	/**
	 * A single callback per fragment, so every reload path reports to the same handler.
	 */
	private final ResultCallback refreshCallback = new PincheGetonCallback(ManagePincheGetonFragment.this);
	
	private View rootView;
	private int position;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate( savedInstanceState);
		// Arguments must be set before creation, or getArguments returns null and this throws.
		position = getArguments().getInt("position");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Reuses the find-car layout, so that layout must keep the no_content and listview ids
		// used in initViews.
		rootView = inflater.inflate(R.layout.fragment_pinche_findcar, container,false);
		initViews();
		return rootView;
	}
	
	private void setupAdapter() {
		orders = new ArrayList<OrderP>();
		OrderP order = new OrderP();
		orders.add(order);
		// Uses the same one-blank-row placeholder as the find-car list but passes 1 as the
		// adapter's second argument where that list passes 0.
		adapter = new PassengerPincheListAdapter(getActivity(), 1, orders,true);
		listView.setAdapter(adapter);
	}
	
	final void requestOrderList() {
		ApiClient.getPassengerOrders("1", refreshCallback);
	}

	public void initViews() {
		emptyText=(TextView)rootView.findViewById(R.id.no_content);
		listView = (PullToRefreshListView) rootView.findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		listView.setMode(Mode.PULL_FROM_START);
		listView.setOnRefreshListener(new GetonRefreshListener(ManagePincheGetonFragment.this));

		setupAdapter();
	}
	
	@Override
	public void loadData(){
		// Does nothing before onCreateView has created the list; otherwise it shows the spinner
		// and requests the "1" list.
		if (listView != null) {
			listView.setRefreshing(true);
			requestOrderList();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		OrderP order = (OrderP) view.getTag(R.drawable.alipay_icon);
		// Untagged rows are ignored. Both ids are concatenated with "" so they travel as string
		// extras named o_id and r_id.
		if (order != null) {
			Bundle b = new Bundle();
			b.putString("o_id", order.getO_id() + "");
			b.putString("r_id", order.getR_id() + "");
			Intent intent = new Intent(getActivity(), PassengerActivity.class);
			intent.putExtras(b);
			getActivity().startActivity(intent);
		}
	}


	@Override
	public void onResume() {
		super.onResume();
		// Reloads only when parentCallback.getImageUrl returns exactly
		// "ManagePincheGetonFragment".
		if (parentCallback != null) {
			String fragmentName = parentCallback.getImageUrl();
			if (!TextUtils.isEmpty(fragmentName)
					&& "ManagePincheGetonFragment".equals(
							fragmentName)) {
				loadData();
			}
		}
	}
	
}
