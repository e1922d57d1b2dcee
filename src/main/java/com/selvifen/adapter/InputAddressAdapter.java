/*
 * Lists Address entries as rows with a name line and an optional detail line. Callers supply the
 * array through addAddrs before the list asks for a count, and getView reads each row's entry
 * straight from that array.
 */
package com.selvifen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.model.Address;

public class InputAddressAdapter extends BaseAdapter {
	private Context context=null;
	private Address[] addrs=null;
	public InputAddressAdapter(Context context)
	{
		this.context=context;
	}
	public void addAddrs(Address[] addrs)
	{
		// Keeps the caller's array reference and does not notify the list view; callers call
		// notifyDataSetChanged themselves.
		this.addrs=addrs;
	}
	@Override
	public int getCount() {
		return addrs.length;
	}
	@Override
	public Object getItem(int position) {
		// Always returns null, so the Address for a row has to be read from the array the caller
		// passed in.
		return null;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null)
		{
			convertView=LayoutInflater.from(context).inflate(R.layout.route_input_addr_item,null);
		}
		// No holder is kept, so the children are looked up on every call.
		TextView mName=(TextView)convertView.findViewById(R.id.intput_addr_name);
		TextView mAddr=(TextView)convertView.findViewById(R.id.input_addr_detail);
		Address ads=addrs[position];
		Address.toString(ads);
		
		if(ads!=null)
		{	
			mName.setText(ads.getAddress());
			String addString = ads.getAddrString();
			// The detail line is shown only for non-null, non-empty text. Otherwise it is set to
			// GONE so the row collapses to the name alone.
			if(addString!=null&&!addString.equals(""))
			{
				mAddr.setText(addString);
				mAddr.setVisibility(View.VISIBLE);
			}else
			{
				mAddr.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
}
