/*
 * Passes adapter data events to HorizontalListView: a change sets dataChanged and then redraws and
 * relayouts; an invalidation resets the view first.
 */
package com.selvifen.view;

import android.database.DataSetObserver;

class ListDataObserver extends DataSetObserver {
	final HorizontalListView listView;

	ListDataObserver(HorizontalListView listView) {
		this.listView = listView;
	}

	public void onChanged() {
		// This locks on the view, the same monitor ListGestureHandler holds when it updates nextX.
		synchronized (this.listView) {
			listView.dataChanged = true;
		}
		listView.invalidate();
		listView.requestLayout();
	}

	public void onInvalidated() {
		this.listView.reset();
		this.listView.invalidate();
		this.listView.requestLayout();
	}
}
