/*
 * Lists Route records as rows showing a start time, start place and end place. Each row is drawn
 * as open or closed by setting the selected state on its three text views and three icons. The
 * constructor also builds statusMap from route id to an open flag, using the same "0" test on
 * getR_is_open that getView uses.
 */
package com.selvifen.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.model.Route;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyRouteListAdapter extends BaseAdapter {

	protected static final String TAG = MyRouteListAdapter.class.getName();
	/**
	 * Filled once in the constructor; routes added later through the shared list are not reflected
	 * in it.
	 */
	private Map<Integer, Boolean> statusMap = new HashMap<Integer, Boolean>();

	private Context mContext;
	private List<Route> mRoutes;

	public MyRouteListAdapter(Context context, List<Route> data) {
		mContext = context;
		mRoutes = data;

		for (Route route : data) {
			// An empty id maps to key 0, so routes with empty ids share one entry and the last one
			// wins.
			int id = TextUtils.isEmpty(route.getR_id()) ? 0 : Integer
					.parseInt(route.getR_id());
			// True only when getR_is_open is exactly "0".
			boolean isOpen = "0".equals(route.getR_is_open()) ? true : false;

			statusMap.put(id, isOpen);
		}

	}

	@Override
	public int getCount() {
		return mRoutes.size();
	}

	@Override
	public Object getItem(int position) {
		return mRoutes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyRouteHolder holder;

		if (convertView == null) {

			// The context must be an Activity, because its layout inflater is taken through a
			// cast.
			convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.activity_my_route_list_item, null);
			holder = new MyRouteHolder(this);
			holder.title = (TextView) convertView.findViewById(R.id.my_route_time);
			holder.icon1 = (ImageView) convertView.findViewById(R.id.iv_my_route_time_icon);
			holder.icon2 = (ImageView) convertView.findViewById(R.id.iv_start);
			holder.icon3 = (ImageView) convertView
					.findViewById(R.id.iv_end);
			holder.date = (TextView) convertView.findViewById(R.id.my_route_startplace);
			holder.status = (TextView) convertView.findViewById(R.id.my_route_destination);

			convertView.setTag(holder);
		}

		holder = (MyRouteHolder) convertView.getTag();

		Route model = mRoutes.get(position);

		if (model != null) {

			// Takes the part after the first space and keeps its hour and minute fields, so a
			// start time whose time part is 08:30:00 shows as 08:30.
			String[] temp = model.getR_start_off_time().split(" ");
			String time = temp[1].split(":")[0] + ":" + temp[1].split(":")[1];
			holder.title.setText(time);
			holder.date.setText(model.getR_start_place());
			holder.status.setText(model.getR_end_place());

			// 设置Item 关闭/开启
			if ("0".equals(model.getR_is_open())) {
				holder.title.setSelected(false);
				holder.date.setSelected(false);
				holder.status.setSelected(false);
				holder.icon1.setSelected(false);
				holder.icon2.setSelected(false);
				holder.icon3.setSelected(false);
			} else {
				holder.title.setSelected(true);
				holder.date.setSelected(true);
				holder.status.setSelected(true);
				holder.icon1.setSelected(true);
				holder.icon2.setSelected(true);
				holder.icon3.setSelected(true);
			}
		}

		return convertView;
	}

}
