/*
 * Shows a list of Poi entries as rows with a name, an address and a check box. The checked state
 * of each row is read from the isSelected map, keyed by row position and shared by reference with
 * whoever built the adapter. Each bound row gets a fresh MapAddressSelectClickListener holding
 * this adapter and the row position. curPoi is a plain value kept for callers through its getter
 * and setter.
 */
package com.selvifen.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.model.Poi;

import java.util.HashMap;
import java.util.List;

public class MapAddressAdapter extends BaseAdapter {
	private Context context = null;
	List<Poi> addrs = null;
	HashMap<Integer, Boolean> isSelected;
	List beSelectedData;
	private LayoutInflater inflater;
	/**
	 * Starts at 0 until setCurPoi is called.
	 */
	int curPoi = 0;
	
	public MapAddressAdapter(Context context, List<Poi> addrs,
			HashMap<Integer, Boolean> isSelected, List beSelectedData) {
		this.context = context;
		this.isSelected = isSelected;
		this.addrs = addrs;
		this.beSelectedData = beSelectedData;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Replaces the list rather than appending to it; notifyDataSetChanged is still needed
	 * afterwards.
	 */
	public void addAddrs(List<Poi> addrs){
		this.addrs = addrs;
	}
	
	@Override
	public int getCount() {
		return addrs.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MapAddressHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.route_selected_addr_layout, null);
			holder = new MapAddressHolder(this);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_select_icon);
			holder.name = (TextView) convertView.findViewById(R.id.tv_addr_nearby_name);
			holder.address = (TextView) convertView.findViewById(R.id.tv_addr_nearby_detail);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.layout_route_select_addr);	
			convertView.setTag(holder);
		} else {
			holder = (MapAddressHolder) convertView.getTag();
		}
		Poi address = addrs.get(position);
		if(address != null){
			// Name and address are written only when the name is non-empty.
			if(!TextUtils.isEmpty(address.name)){
				holder.name.setText(address.name);
				holder.address.setText(address.addr);
			} 	
			// A new listener is attached on every bind so it carries the current position, not the
			// one from the view's earlier use.
			holder.container.setOnClickListener(new MapAddressSelectClickListener(this, position));
			holder.checkBox.setChecked(isSelected.get(position));//设置List选中状态
		}
		
		return convertView;
	}

	public int getCurPoi() {
		return curPoi;
	}

	public void setCurPoi(int curPoi) {
		this.curPoi = curPoi;
	}

}
