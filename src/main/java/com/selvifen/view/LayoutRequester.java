/*
 * A Runnable that asks the horizontal list view to lay itself out again.
 */
package com.selvifen.view;

class LayoutRequester implements Runnable {
	final HorizontalListView listView;

	LayoutRequester(HorizontalListView listView) {
		this.listView = listView;
	}

	public void run() {
		this.listView.requestLayout();
	}
}
