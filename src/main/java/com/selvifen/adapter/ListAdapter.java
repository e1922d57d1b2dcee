package com.selvifen.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类: 持有数据列表 mList, 子类实现 getView
 */
public abstract class ListAdapter<T> extends BaseAdapter {

	protected Context context;

	protected List<T> mList;

	public ListAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public T getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
