/*
 * Shows a screen-wide dialog with two linked wheel pickers for choosing a route. The first wheel
 * lists start points taken from the map's keys, and the second lists the end points mapped to the
 * chosen start. The constructor builds and shows the dialog, then fills both wheels. Wheel change
 * callbacks keep startAddr and endAddr matched to the wheel positions. The OK button passes that
 * pair to the registered listener and closes the dialog.
 */
package com.selvifen.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelrovio.vv.R;

import java.util.ArrayList;
import java.util.Map;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class ICRouteSelectDialog implements View.OnClickListener,
		OnWheelChangedListener {

	private WheelView start_list;
	private WheelView end_list;
	private TextView tv_cancel;
	private TextView tv_ok;
	private String startAddr;// 起点
	private String endAddr;// 终点

	private ArrayList<String> startAddrList;// 起点
	private ArrayList<String> endAddrList;// 终点

	private AlertDialog mDialog;
	private Context context;
	private Map<String, ArrayList<String>> routeMap;

	private RouteAdapter startAdapter;
	private RouteAdapter endAdapter;

	/**
	 * Positions on the start and end wheels; both begin at 0, so the first key and its first end
	 * point are preselected.
	 */
	private int s_index = 0;
	private int e_index = 0;

	private OnRouteSeletedListener onRouteSeletedListener;

	public ICRouteSelectDialog(Context context,
			Map<String, ArrayList<String>> routeMap) {
		this.context = context;
		this.routeMap = routeMap;

		// initView must run first, because initData uses the wheel views it looks up.
		initView();
		initData();
	}

	private void initView() {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高用
		int screenWidth = d.getWidth();
		try {
			mDialog = new AlertDialog.Builder(context).create();
			mDialog.show();
		} catch (Exception e) {
		}
		Window window = mDialog.getWindow();
		window.setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);  //设置dialog宽度为屏幕宽度
		window.setContentView(R.layout.layout_ic_select_route_dialog);
		start_list = (WheelView) window.findViewById(R.id.start_list);
		end_list = (WheelView) window.findViewById(R.id.end_list);
		tv_cancel = (TextView) window.findViewById(R.id.tv_cancel);
		tv_ok = (TextView) window.findViewById(R.id.tv_ok);
		tv_cancel.setOnClickListener(this);
		tv_ok.setOnClickListener(this);
	}

	private void initData() {
		setWheelValue(start_list, 3);
		startAdapter = new RouteAdapter(context);

		setWheelValue(end_list, 3);
		endAdapter = new RouteAdapter(context);

		// Start points follow the map's key iteration order; with an empty map, get(0) throws
		// IndexOutOfBoundsException.
		startAddrList = new ArrayList<String>(routeMap.keySet());
		endAddrList = routeMap.get(startAddrList.get(s_index));

		startAdapter.addData(startAddrList);
		start_list.setViewAdapter(startAdapter);
		start_list.setCurrentItem(s_index);

		endAdapter.addData(endAddrList);
		end_list.setViewAdapter(endAdapter);
		end_list.setCurrentItem(e_index);

		startAddr = startAddrList.get(s_index);
		endAddr = endAddrList.get(e_index);

		// Listeners are attached only after the initial setCurrentItem calls, so those first
		// selections cannot reach onChanged.
		start_list.addChangingListener(this);
		end_list.addChangingListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_cancel:
			dismiss();
			break;
		case R.id.tv_ok:
			if (onRouteSeletedListener != null) {
				// Sends the values last recorded by initData or onChanged, not a fresh read of the
				// wheels.
				onRouteSeletedListener.getResult(startAddr, endAddr);
			}
			dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (wheel.getId() == R.id.start_list) {
			startAddr = startAddrList.get(newValue);
			s_index = newValue;
			// With start keys A and B, turning from A to B loads B's list, moves the end wheel to
			// index 0 and sets endAddr to B's first end point, so an index from A's list is never
			// reused.
			e_index = 0;
			endAddrList = routeMap.get(startAddrList.get(s_index));
			fillAdapter(end_list, endAdapter, endAddrList);
			end_list.setCurrentItem(e_index);
			endAddr = endAddrList.get(e_index);
		} else if (wheel.getId() == R.id.end_list) {
			endAddr = endAddrList.get(newValue);
			e_index = newValue;
		}
	}

	/**
	 * 更新adapter
	 */
	private void fillAdapter(WheelView wheel, RouteAdapter adapter,
			ArrayList<String> datas) {
		// Builds a new adapter over datas and sets it on the wheel, which replaces the items the
		// wheel shows.
		RouteAdapter adapter1 = new RouteAdapter(context);
		adapter1.addData(datas);
		wheel.setViewAdapter(adapter1);

	}

	/**
	 * Sets the number of visible items
	 */
	private void setWheelValue(WheelView wv, int count) {
		wv.setVisibleItems(count);
	}

	private class RouteAdapter extends AbstractWheelTextAdapter {
		private ArrayList<String> datas;

		public void addData(ArrayList<String> data) {
			this.datas = data;
		}

		/**
		 * Constructor
		 */
		protected RouteAdapter(Context context) {
			super(context, R.layout.city_holo_layout, NO_RESOURCE);
			setItemTextResource(R.id.city_name);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			return super.getItem(index, cachedView, parent);
		}

		@Override
		public int getItemsCount() {
			// The count comes straight from the list given to addData, so addData must be called
			// before the adapter is set on a wheel.
			return datas.size();
		}

		@Override
		protected CharSequence getItemText(int index) {
			return datas.get(index);
		}

	}

	public void dismiss() {
		if (mDialog != null) {
			mDialog.dismiss();
			// Clearing the reference makes later dismiss calls do nothing.
			mDialog = null;
		}
	}

	public interface OnRouteSeletedListener {
		void getResult(String startAddr, String endAddr);
	}

	public void setOnRouteSeletedListener(
			OnRouteSeletedListener onRouteSeletedListener) {
		// If this is null, OK only closes the dialog and reports no result.
		this.onRouteSeletedListener = onRouteSeletedListener;
	}

}
