package com.selvifen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.model.Address;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址输入的历史记录列表Adapter
 */
public class HistoryAddressAdapter extends BaseAdapter {
	private Context context = null;
	private List<Address> addrs = new ArrayList<Address>();

	public HistoryAddressAdapter(Context context) {
		this.context = context;
	}

	public void addAddrs(List<Address> addrs) {
		this.addrs.addAll(addrs);
	}

	@Override
	public int getCount() {
		return addrs.size();
	}

	@Override
	public Object getItem(int position) {
		return addrs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.route_input_addr_item, null);
		}
		TextView mName = (TextView) convertView.findViewById(R.id.intput_addr_name);
		TextView mAddr = (TextView) convertView.findViewById(R.id.input_addr_detail);
		Address ads = addrs.get(position);
		mName.setText(ads.getAddress());
		String addString = ads.getAddrString();
		if (addString != null && !addString.equals("")) {
			mAddr.setText(addString);
			mAddr.setVisibility(View.VISIBLE);
		} else {
			mAddr.setVisibility(View.GONE);
		}
		return convertView;
	}
}
