/*
 * Shows a pull-to-refresh list of driver orders fetched with ApiClient.getDriverOrders("0")
 * through ShunLuLoadCallback. The list is reloaded each time the activity resumes. Tapping an item
 * opens DriverProgressStatusActivity for the order stored in that item's view tag.
 */
package com.selvifen.driver.pinche;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.adapter.ShunLuAdapter;
import com.selvifen.api.ApiClient;
import com.selvifen.model.OrderP;

/**
 * 顺路的单列表页面
 * 
 */
public class ShunLuPincheActivity extends BaseActivity {

	private final String className = this.getClass().getSimpleName();

	TextView titleView;

	// 订单列表（行程列表）
	PullToRefreshListView listView; // 列表
	ShunLuAdapter adapter; // 适配器

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shunlu);
		showTitle();
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs after onCreate on first display and again on every return to this screen, for
		// example back from the detail page.
		refreshData();
	}

	/**
	 * 控件初始化
	 */
	public void initViews() {

		// Bound to the empty-data view in the layout, not to the title bar, which showTitle sets
		// up separately.
		titleView = (TextView) findViewById(R.id.tv_empty_data);

		listView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		listView.setOnItemClickListener(new ShunLuItemClickListener(this));
		// Only pulling down from the top triggers a refresh; there is no pull-up to load more.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		listView.setOnRefreshListener(new ShunLuRefreshListener(this));
	}

	/**
	 * 刷新数据
	 */
	public void refreshData() {
		loadShunLuOrders();
	}

	public void showTitle() {
		setTitleBar(new ShunLuCloseListener(this), "顺路的单", null, null);
	}

	/**
	 * 拉取列表数据
	 */
	public void loadShunLuOrders() {
		ApiClient.getDriverOrders("0", new ShunLuLoadCallback(this));
	}

	/**
	 * 进入详情页面
	 * 
	 * @param currentView
	 */
	protected void openProgressStatus(View currentView) {
		// The item view must carry an OrderP under the tag key R.drawable.adv_normal; if it does
		// not, order is null and the next lines throw.
		OrderP order = (OrderP) currentView.getTag(R.drawable.adv_normal);

		// 最终到达详情页面
		Intent intent = new Intent(getActivity(), DriverProgressStatusActivity.class);
		Bundle bundle = new Bundle();
		int o_id = order.getO_id();
		int r_id = order.getR_id();

		// The integer ids are stored as strings, e.g. o_id 42 becomes "42".
		bundle.putString("o_id", o_id + "");
		bundle.putString("r_id", r_id + "");
		intent.putExtras(bundle);
		getActivity().startActivity(intent);
	}
}
