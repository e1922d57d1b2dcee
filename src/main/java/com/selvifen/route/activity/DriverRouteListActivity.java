/*
 * Lists the driver's routes and lets a long press open a full-screen popup menu of actions for one
 * route. The list is requested through ApiClient on every resume and handed to loadCallback.
 * Clicks and the popup read the routes field by list position, so it must hold the loaded routes
 * in the list's order. The back key dismisses an open popup before it will finish the activity.
 */
package com.selvifen.route.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.adapter.MyRouteListAdapter;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.model.Route;

import java.util.List;

/*
 * DESCRIPTION:
 * Driver's Route List Page
 * (have implements long press listener method, 
 * and can through long press list item to operate routes item such as delete, close and modify)
 */
public class DriverRouteListActivity extends BaseActivity
	implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener{

	protected static final String TAG = DriverRouteListActivity.class.getName();
	
	ListView routeListView;
	TextView titleView;
	MyRouteListAdapter adapter;
	List<Route> routes;
	/**
	 * Holds only the most recent popup, since each long press replaces it with a new one;
	 * onKeyDown checks it to decide whether back closes the menu or the page.
	 */
	PopupWindow popupWindow;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// whether popWindow is opened?
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			} else {
				this.finish();
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
		// Back is reported as unhandled (false) after dismissing or finishing, while every other
		// key goes to the superclass.
		return false;
	}

	/**
	 * @Description: modify route open state of each item
	 */
	void toggleRoutePush(int index) {
		try {
			// Sends the position as a decimal string, so 3 becomes "3"; any exception from the
			// call is caught and dropped, which leaves the screen unchanged.
			ApiClient.closeRoute(index + "", new RouteCloseResultCallback(this));
		} catch (Exception e) {
		}
	}

	/**
	 * Built once per activity instance and reused for every reload from loadRoutes.
	 */
	private final ResultCallback loadCallback = new RouteListLoadCallback(this);

	private void bindPopupMenu(RelativeLayout layPopup, final int index) {
		TextView tv_close = (TextView) layPopup.findViewById(R.id.tv_work);
		TextView tv_modify = (TextView) layPopup.findViewById(R.id.tv_modify);
		TextView tv_del = (TextView) layPopup.findViewById(R.id.tv_delete);
		TextView tb_exit = (TextView) layPopup.findViewById(R.id.tv_exit);
		// boo is true only when the route's r_is_open equals "0"; it picks the label of the first
		// entry and is passed to that entry's toggle listener together with the index.
		boolean boo = "0".equals(routes.get(index).getR_is_open());
		tv_close.setText(boo ? "关闭路线推送" : "开启路线推送");
		tv_close.setOnClickListener(new RouteOpenToggleListener(this, boo, index));
		tv_modify.setOnClickListener(new RouteModifyClickListener(this, index));
		tv_del.setOnClickListener(new RouteDeleteClickListener(this, index));
		tb_exit.setOnClickListener(new DialogDismissClickListener(this));
	}

	/**
	 * 删除路线
	 */
	final void deleteRoute(int index) {
		try {
			// Like toggleRoutePush, this passes the position as a string and drops any exception.
			ApiClient.openRoute(index + "", new RouteOpenResultCallback(this));
		} catch (Exception e) {
		}
	}

	public void initViews() {
		setTitleBar(new RouteListExitCallback(this), "我的路线", "新增路线", new RouteListAddClickListener(this));
		
		titleView = (TextView) findViewById(R.id.tv_driver_route);
		routeListView = (ListView) findViewById(R.id.mylistview);
		// 为ListView设置条目单击事件处理器
		routeListView.setOnItemClickListener(this);
		// 为ListView设置条目长按事件处理器
		routeListView.setOnItemLongClickListener(this);
		
	}
	
	public void loadRoutes(){
		// Results arrive asynchronously in loadCallback, not as a return value.
		ApiClient.getRouteList("2", loadCallback);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.layout_acitivity_driver_route);
		initViews();
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Requires routes to be loaded and to contain position; the Route goes into the Intent, so
		// it must be storable as an extra.
		Route route = routes.get(position);
		if (route != null) {
			Intent intent = new Intent(this, DriverModifyRouteActivity.class);
			intent.putExtra("route", route);
			DriverRouteListActivity.this.startActivity(intent);
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Inflated with no parent, so the root's own layout params are not applied; the
		// PopupWindow below sizes it to MATCH_PARENT instead.
		RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.popup_route_management, null);
		bindPopupMenu(layout, position);
		popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		popupWindow.setAnimationStyle(R.style.AnimationPreview);
		popupWindow.setFocusable(true);
		// A background drawable is set so that a focusable PopupWindow can be dismissed by outside
		// touches on older Android versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.showAtLocation((View) findViewById(R.id.rl_mainroot), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		// Returning true consumes the long press so that onItemClick does not also fire for it.
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here refreshes the list each time the activity returns to the foreground, for
		// example after the modify screen closes.
		loadRoutes();
	}

}
