/*
 * Gesture listener for HorizontalListView. Down and fling go straight to the view, and scrolling
 * adds the distance to nextX and asks for a layout. Taps and long presses are tested against each
 * child in screen coordinates. A hit is reported with adapter position leftViewIndex + 1 + child
 * index, so the first child sits one past leftViewIndex.
 */
package com.selvifen.view;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class ListGestureHandler extends
		GestureDetector.SimpleOnGestureListener {
	final HorizontalListView listView;

	ListGestureHandler(HorizontalListView listView) {
		this.listView = listView;
	}

	/**
	 * Builds the child's screen bounds from getLocationOnScreen and its size, and tests the
	 * event's raw point, so both are in screen coordinates.
	 */
	private boolean isTouchInside(MotionEvent event, View view) {
		Rect rect = new Rect();
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		int i = location[0];
		int j = i + view.getWidth();
		int k = location[1];
		rect.set(i, k, j, k + view.getHeight());
		return rect.contains((int) event.getRawX(),
				(int) event.getRawY());
	}

	public boolean onDown(MotionEvent event) {
		return this.listView.onDown(event);
	}

	public boolean onFling(MotionEvent event1,
			MotionEvent event2, float velocityX, float velocityY) {
		return this.listView.onFling(event1, event2,
				velocityX, velocityY);
	}

	public void onLongPress(MotionEvent event) {
		int i = this.listView.getChildCount();
		for (int j = 0;; j++) {
			if (j >= i){
				return;
			}
				
			View child = this.listView.getChildAt(j);
			if (isTouchInside(event, child)) {
				if (this.listView.onItemLongClickListener != null){
					// For example, with leftViewIndex 4, child index 2 is reported as position 7
					// along with that position's item id.
					this.listView.onItemLongClickListener.onItemLongClick(
						this.listView, child, j
								+ this.listView.leftViewIndex + 1,
						this.listView.adapter.getItemId(j
								+ (1 + this.listView.leftViewIndex)));
				}
				// Only the first child that contains the point is reported.
				break;
			}
		}
	}

	public boolean onScroll(MotionEvent event1,
			MotionEvent event2, float distanceX, float distanceY) {
		synchronized (this.listView) {
			// A drag to the left gives a positive distanceX and moves nextX forward; the lock is
			// shared with ListDataObserver.
			this.listView.nextX += (int) distanceX;
		}
		this.listView.requestLayout();
		return true;
	}

	public boolean onSingleTapConfirmed(MotionEvent event) {
		for (int i = 0;; i++) {
			if (i >= this.listView.getChildCount())
				return true;
			View child = this.listView.getChildAt(i);
			if (isTouchInside(event, child)) {
				// On a hit the click listener and then the selected listener are each called if
				// set, and the tap counts as consumed either way.
				if (this.listView.onItemClickListener != null)
					this.listView.onItemClickListener.onItemClick(this.listView, child,
							this.listView.leftViewIndex + 1 + i, this.listView.adapter
									.getItemId(i + (1 + this.listView.leftViewIndex)));
				if (this.listView.onItemSelectedListener != null)
					this.listView.onItemSelectedListener.onItemSelected(this.listView, child,
							this.listView.leftViewIndex + 1 + i, this.listView.adapter
									.getItemId(i + (1 + this.listView.leftViewIndex)));
				break;
			}
		}
		return true;
	}
}
