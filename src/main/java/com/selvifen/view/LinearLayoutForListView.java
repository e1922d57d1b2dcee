package com.selvifen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 用 LinearLayout 显示 Adapter 的全部条目（可放在 ScrollView 中）
 */
public class LinearLayoutForListView extends LinearLayout {
	private ListAdapter adapter;
	private final AdapterRowsObserver observer = new AdapterRowsObserver(this);

	public LinearLayoutForListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public LinearLayoutForListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		bindRows();
	}

	void bindRows() {
		removeAllViews();
		if (adapter == null) {
			return;
		}
		for (int i = 0; i < adapter.getCount(); i++) {
			addView(adapter.getView(i, null, this));
		}
	}
}
