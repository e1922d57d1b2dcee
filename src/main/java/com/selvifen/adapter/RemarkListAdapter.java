/*
 * Shows a fixed array of remark strings, one row per string, with a divider under every row except
 * the last.
 */
package com.selvifen.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvifen.R;

public class RemarkListAdapter extends BaseAdapter {

	private Context context = null;

	private String[] remarks = null;

	public RemarkListAdapter(Context context, String[] remarks) {
		this.context = context;
		this.remarks = remarks;
	}

	@Override
	public int getCount() {
		return remarks.length;
	}

	@Override
	public Object getItem(int position) {
		// There is no backing item object; callers must index the remarks array themselves.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_distribution_remark_item, null);
		}
		TextView remarkText = (TextView) convertView.findViewById(R.id.textView_discrition);
		ImageView remarkIcon = (ImageView) convertView.findViewById(R.id.imageView_selected);
		View line = convertView.findViewById(R.id.view_line);
		// The divider is made visible first, because a recycled view may have come from the last
		// row, where it was hidden.
		line.setVisibility(View.VISIBLE);
		if (position == remarks.length - 1) {
			line.setVisibility(View.GONE);
		}
		String remark = remarks[position];
		// An empty or null remark skips setText, so the row keeps the text its recycled view last
		// showed.
		if (!TextUtils.isEmpty(remark)) {
			remarkText.setText(remark);
		}
		return convertView;
	}

}
