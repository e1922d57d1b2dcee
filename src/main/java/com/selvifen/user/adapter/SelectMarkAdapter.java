package com.selvifen.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.model.Mark;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签选择（兴趣、梦想）：列出所有标签，点击勾选/取消，已选的在 mCurrentSelectedMarks
 */
public class SelectMarkAdapter extends BaseAdapter {

	private Context context;
	private List<Mark> marks;
	public List<Mark> mCurrentSelectedMarks = new ArrayList<Mark>();

	public SelectMarkAdapter(Context context, List<Mark> marks, List<Mark> selectedMarks) {
		this.context = context;
		this.marks = marks;
		if (selectedMarks != null) {
			for (Mark mark : marks) {
				for (Mark selected : selectedMarks) {
					if (mark.getTag_id() != null && mark.getTag_id().equals(selected.getTag_id())) {
						mCurrentSelectedMarks.add(mark);
						break;
					}
				}
			}
		}
	}

	@Override
	public int getCount() {
		return marks.size();
	}

	@Override
	public Object getItem(int position) {
		return marks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_mark_item, parent, false);
			holder = new ViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_interest_title);
			holder.checkView = (ImageView) convertView.findViewById(R.id.iv_interest_isChecked);
			convertView.setTag(holder);
			convertView.setOnClickListener(new MarkSelectListener(this));
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Mark mark = marks.get(position);
		boolean selected = mCurrentSelectedMarks.contains(mark);
		holder.titleView.setText(mark.getTag());
		holder.titleView.setSelected(selected);
		holder.checkView.setSelected(selected);
		convertView.setTag(R.drawable.baoshijie, mark);
		return convertView;
	}
}
