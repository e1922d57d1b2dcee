/*
 * Lists the driver's new appointment orders in a pull-to-refresh list. onCreateView inflates the
 * layout and wires the verify button, and bindViews then installs the item-click and refresh
 * listeners and an adapter over a list seeded with one empty OrderP. loadData shows the refreshing
 * indicator and calls ApiClient.getDriverOrders with "0" and a NewAppointmentLoadCallback bound to
 * this fragment. onResume triggers that load only when parentCallback.getImageUrl() equals
 * "NewAppointmentFragment". onActivityCreated hides the verify prompt when the stored user's
 * driver check value is "1" or "2".
 */
package com.selvifen.driver.pinche.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selvifen.R;
import com.selvifen.SelviFenApplication;
import com.selvifen.adapter.AppointmentStatusAdapter;
import com.selvifen.api.ApiClient;
import com.selvifen.driver.pinche.DriverProgressStatusActivity;
import com.selvifen.fragment.BaseFragment;
import com.selvifen.model.OrderP;
import com.selvifen.user.activity.PersonInfoActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 新预约页面
 * 
 */
public class NewAppointmentFragment extends BaseFragment implements View.OnClickListener {

	private View rootView;
	PullToRefreshListView listView;
	TextView emptyView;
	private TextView verifyButton;
	
	List<OrderP> orders;
	AppointmentStatusAdapter adapter;

	/**
	 * The list starts with one blank OrderP, so the adapter has a row before any orders load. The
	 * adapter is given this same list instance.
	 */
	private void initAdapter() {
		orders = new ArrayList<OrderP>();
		
		OrderP ff = new OrderP();

		
		orders.add(ff);

		adapter = new AppointmentStatusAdapter(getActivity(), orders, true, 0);
		listView.setAdapter(adapter);
	}

	/**
	 * Needs rootView, so it runs from onCreateView after the inflate.
	 */
	public void bindViews() {
		emptyView = (TextView) rootView.findViewById(R.id.status);
		listView = (PullToRefreshListView) rootView.findViewById(R.id.list_order_list);
		listView.setOnItemClickListener(new NewAppointmentItemClickListener(this));
		// Only pulling down from the top triggers the refresh listener.
		listView.setMode(Mode.PULL_FROM_START);
		listView.setOnRefreshListener(new NewAppointmentRefreshListener(this));
		//添加适配器
		initAdapter();
	}
	
	// 点击一条预约详情
	protected void openOrderProgress(View view) {
		// The order is read from the row's tag under the R.drawable.adv_normal key, so the adapter
		// must store it under the same key. The integer ids are sent as strings, so o_id 12
		// becomes "12".
		OrderP detail = (OrderP) view.getTag(R.drawable.adv_normal);
		Intent intent = new Intent(getActivity(), DriverProgressStatusActivity.class);
		Bundle bundle = new Bundle();
		int o_id = detail.getO_id();
		int r_id = detail.getR_id();
		bundle.putString("o_id", "" + o_id);
		bundle.putString("r_id", "" + r_id);
		intent.putExtras(bundle);
		getActivity().startActivity(intent);
	}
    
    @Override
    public void loadData() {
        // Skipped when called before onCreateView has created the list.
        if (listView != null) {
            listView.setRefreshing(true);
            loadOrders();
        }
    }

    public void loadOrders() {
        // 加载数据
        ApiClient.getDriverOrders("0", new NewAppointmentLoadCallback(this));
        
    }

    
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// verifyButton is already set, since onCreateView runs before onActivityCreated.
		// loadUser() must return a user, or this line throws.
		String isDriverCheck = SelviFenApplication.getInstance().loadUser().getU_is_driver_check();
		if ("1".equals(isDriverCheck) || "2".equals(isDriverCheck)) {
			// 如果审核通过了，就隐藏无权限的提示
			verifyButton.setVisibility(View.GONE);
		} else {
			verifyButton.setVisibility(View.VISIBLE);
		}
	}

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.driver_to_verify:
            Intent intent = new Intent(this.getActivity(), PersonInfoActivity.class);
            intent.putExtra("current_page", 1);
            startActivity(intent);
            break;
        }
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.order_processing_listview, container, false);
		verifyButton = (TextView) rootView.findViewById(R.id.driver_to_verify);
		verifyButton.setOnClickListener(this);
		bindViews();

		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// 刷新使用
		if (parentCallback != null) {
			String tag = parentCallback.getImageUrl();
			if (!TextUtils.isEmpty(tag) && "NewAppointmentFragment".equals(tag)) {
				loadData();
			}
		}

	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Sets the support Fragment's private mChildFragmentManager field to null by reflection.
		// If the field is missing or cannot be written, the checked exception is rethrown
		// unchecked and the detach fails.
		try {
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
