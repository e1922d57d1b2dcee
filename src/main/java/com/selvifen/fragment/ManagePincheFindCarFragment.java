/*
 * Shows the passenger's carpool orders in a pull-to-refresh list and opens a screen chosen by the
 * tapped order's status and type. Views are built in onCreateView, a one-row placeholder list is
 * bound before any data arrives, and every request goes through requestOrderList with "0" and one
 * shared callback that holds this fragment. Reloads start from three places: loadData when
 * onResume finds this fragment's name in parentCallback, the pull-down listener, and
 * PassengerManageRefreshEvent from EventBus. EventBus registration in onCreate is undone in
 * onDestroy with the same object.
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
import com.selvifen.event.PassengerManageRefreshEvent;
import com.selvifen.model.OrderP;
import com.selvifen.passenger.pinche.DriverFoundActivity;
import com.selvifen.passenger.pinche.FaildFindCarActivity;
import com.selvifen.passenger.pinche.OneKeyCarpoolActivity;
import com.selvifen.util.LogUtil2;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼车管理的找车 列表Fragment
 * 
 */

public class ManagePincheFindCarFragment extends BaseFragment implements AdapterView.OnItemClickListener{
	
	PassengerPincheListAdapter adapter;
	PullToRefreshListView listView;
	TextView emptyText;
	
	List<OrderP> orders;
	
	private View rootView;
	
	private int position;
	
	protected static final String logTag = ManagePincheFindCarFragment.class.getName();
	
	/**
	 * Created once per fragment and given this instance, so pull-down, loadData and event reloads
	 * all report to the same handler.
	 */
	private final ResultCallback refreshCallback = new PincheFindCarCallback(ManagePincheFindCarFragment.this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate( savedInstanceState);
		// The host activity is registered here and the same activity is unregistered in onDestroy,
		// so the two calls must keep using the same object.
		de.greenrobot.event.EventBus.getDefault().register(getActivity());
		// Requires arguments to be set before the fragment is created; without a Bundle,
		// getArguments returns null and this line throws.
		position = getArguments().getInt("position");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_pinche_findcar, container,false);
		initViews();
		return rootView;
	}
	
	/**
	 * 打开订单详情界面
	 * @param mtmp
	 */
	private void openOrderDetail(OrderP mtmp) {
		// A null order, such as a row with no tag, does nothing, and a status other than 0, -1,
		// -2, -4 or -7 opens no screen.
		if(mtmp != null){
			String status = mtmp.getR_status();
			
			if(status != null){
				 Intent intent;				
				// Status "0" splits on r_type: "5" opens OneKeyCarpoolActivity with only the id as
				// a string, and any other type opens DriverFoundActivity with the whole order plus
				// isPushed = 1.
				if ("0".equals(status)){
					if("5".equals(mtmp.getR_type())){
						intent = new Intent(getActivity(),OneKeyCarpoolActivity.class);
						intent.putExtra("r_id", mtmp.getR_id()+"");
						getActivity().startActivity(intent);
					}else{
						intent = new Intent(getActivity(),DriverFoundActivity.class);
						intent.putExtra("order_id", mtmp);
		    			intent.putExtra("isPushed", 1);
						getActivity().startActivity(intent);
					}
	    		} else if("-1".equals(status)){//-1：无匹配路线 ，
	    			intent = new Intent(getActivity(),FaildFindCarActivity.class);
	    			intent.putExtra("findcar_reason", "无匹配路线");
	    			// In each failure branch, r_id is added only when r_type is not "5", so for
	    			// that type the failure screen receives just the reason text.
	    			if(!"5".equals(mtmp.getR_type())){
	    				intent.putExtra("r_id", mtmp.getR_id()+"");
	    			}
	    			getActivity().startActivity(intent);
	    		}else if("-2".equals(status)){//-2：拼车超时取消 ，
	    			intent = new Intent(getActivity(),FaildFindCarActivity.class);
	    			intent.putExtra("findcar_reason", "拼车超时取消 ");
	    			if(!"5".equals(mtmp.getR_type())){
	    				intent.putExtra("r_id", mtmp.getR_id()+"");
	    			}
	    			getActivity().startActivity(intent);
	    		}else if("-4".equals(status) || "-7".equals(status)){//-4：取消拼车 ，
	    			intent = new Intent(getActivity(),FaildFindCarActivity.class);
	    			intent.putExtra("findcar_reason", "您已取消拼车 ");
	    			if(!"5".equals(mtmp.getR_type())){
	    				intent.putExtra("r_id", mtmp.getR_id()+"");
	    			}
	    			getActivity().startActivity(intent);
	    		}
			}
		}
	}

	private void setupAdapter() {
		// One blank OrderP gives the adapter a row to show before the first response replaces the
		// list.
		orders = new ArrayList<OrderP>();
		OrderP order = new OrderP();
		orders.add(order);
		adapter = new PassengerPincheListAdapter(getActivity(), 0, orders,true);
		listView.setAdapter(adapter);
	}
	
	final void requestOrderList() {
		// Sends "0" as the list selector; the response goes to the shared refreshCallback.
		ApiClient.getPassengerOrders("0", refreshCallback);
	}

	public void initViews() {
		emptyText=(TextView)rootView.findViewById(R.id.no_content);
		listView = (PullToRefreshListView) rootView.findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		// Only pulling down from the top triggers a reload; there is no pull-up paging here.
		listView.setMode(Mode.PULL_FROM_START);
		listView.setOnRefreshListener(new FindCarRefreshListener(ManagePincheFindCarFragment.this));

		setupAdapter();
	}
	
	@Override
	public void loadData(){
		// The list exists only after onCreateView, so an earlier call does nothing. setRefreshing
		// shows the spinner, and the request is then sent directly.
		if (listView != null) {
			listView.setRefreshing(true);
			requestOrderList();
		}
	}
	
	/**
	 * EventBus calls this on the posting thread for each PassengerManageRefreshEvent delivered to
	 * a registered subscriber; it refetches without showing the spinner.
	 */
	public void onEvent(PassengerManageRefreshEvent e) { 
  	    LogUtil2.log(logTag, "passenger list --------乘客订单列表刷新---------");
  	    requestOrderList();
  	}
  	
  	@Override
  	public void onDestroy() {
  		super.onDestroy();
  		//unregister EventBus
  		de.greenrobot.event.EventBus.getDefault().unregister(getActivity());
  	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// The order is read from the row view's tag stored under the key R.drawable.alipay_icon,
		// not from the adapter position, so an untagged row yields null.
		OrderP order = (OrderP) view.getTag(R.drawable.alipay_icon);
		openOrderDetail(order);
	}


	@Override
	public void onResume() {
		super.onResume();
		// Loads only when the string from parentCallback.getImageUrl equals this class's simple
		// name; a null, empty or different value skips the reload.
		if (parentCallback != null) {
			String fragmentName = parentCallback.getImageUrl();
			if (!TextUtils.isEmpty(fragmentName)
					&& "ManagePincheFindCarFragment".equals(
							fragmentName)) {
				loadData();
			}
		}
	}

}
