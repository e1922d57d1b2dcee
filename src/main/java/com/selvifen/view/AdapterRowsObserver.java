package com.selvifen.view;

import android.database.DataSetObserver;

/**
 * Adapter 数据变化时重建 LinearLayoutForListView 的行
 */
class AdapterRowsObserver extends DataSetObserver {
	final LinearLayoutForListView layout;

	AdapterRowsObserver(LinearLayoutForListView layout) {
		this.layout = layout;
	}

	@Override
	public void onChanged() {
		layout.bindRows();
	}

	@Override
	public void onInvalidated() {
		layout.bindRows();
	}
}
