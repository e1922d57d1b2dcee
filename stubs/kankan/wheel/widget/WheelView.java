/*
 * Stand-in for android-wheel's WheelView (kankan.wheel, not served). A small working picker: a vertical list of
 * setVisibleItems rows built by the adapter, the current item in the middle row. setCurrentItem moves the
 * selection; dragging scrolls the rows and, on release, snaps to the item in the middle. Each change of the
 * current item is told to every changing listener as onChanged(wheel, old, new). A new adapter starts at item 0.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.WheelViewAdapter;

public class WheelView extends ViewGroup {
	private static final int DEFAULT_VISIBLE_ITEMS = 5;

	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	/* item index of each child view, in child order */
	private final List<Integer> childItems = new ArrayList<Integer>();
	private final int touchSlop;

	private WheelViewAdapter viewAdapter;
	private int visibleItems = DEFAULT_VISIBLE_ITEMS;
	private int currentItem;
	private int itemHeight;

	/* pixels the rows are moved down from their resting place while dragging */
	private int scrollingOffset;
	private boolean scrolling;
	private int scrollStartItem;
	private float downY;
	private float lastY;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setViewAdapter(WheelViewAdapter adapter) {
		viewAdapter = adapter;
		currentItem = 0;
		scrollingOffset = 0;
		buildItems();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		buildItems();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void setCurrentItem(int index) {
		if (index < 0 || index >= itemsCount() || index == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		scrollingOffset = 0;
		buildItems();
		notifyChangingListeners(old, index);
	}

	private int itemsCount() {
		return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
	}

	private void notifyChangingListeners(int oldValue, int newValue) {
		for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
			listener.onChanged(this, oldValue, newValue);
		}
	}

	/* makes the item views of the visible rows, plus one row above and below for scrolling */
	private void buildItems() {
		removeAllViewsInLayout();
		childItems.clear();
		int half = visibleItems / 2;
		int count = itemsCount();
		for (int i = currentItem - half - 1; i <= currentItem + half + 1; i++) {
			if (i < 0 || i >= count) {
				continue;
			}
			View item = viewAdapter.getItem(i, null, this);
			if (item == null) {
				continue;
			}
			LayoutParams params = item.getLayoutParams();
			if (params == null) {
				params = generateDefaultLayoutParams();
			}
			addViewInLayout(item, -1, params, true);
			childItems.add(i);
		}
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
			int maxWidth = 0;
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				child.measure(getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width), heightSpec);
				maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
			}
			width = resolveSize(maxWidth, widthMeasureSpec);
		}
		int maxHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
			maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
		}
		if (maxHeight > 0) {
			itemHeight = maxHeight;
		}
		setMeasuredDimension(width, resolveSize(itemHeight * visibleItems, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int top = (b - t - itemHeight * visibleItems) / 2 + scrollingOffset;
		int half = visibleItems / 2;
		for (int i = 0; i < getChildCount(); i++) {
			int row = childItems.get(i) - currentItem + half;
			View child = getChildAt(i);
			int childTop = top + row * itemHeight + (itemHeight - child.getMeasuredHeight()) / 2;
			child.layout(0, childTop, r - l, childTop + child.getMeasuredHeight());
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// the rows are not buttons: every touch on the wheel scrolls it
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!isEnabled() || itemsCount() == 0) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			lastY = downY;
			scrolling = false;
			scrollStartItem = currentItem;
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!scrolling && Math.abs(ev.getY() - downY) > touchSlop) {
				scrolling = true;
			}
			if (scrolling) {
				scrollRows((int) (ev.getY() - lastY));
				lastY = ev.getY();
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (scrolling) {
				scrolling = false;
				scrollingOffset = 0;
				requestLayout();
				if (currentItem != scrollStartItem) {
					notifyChangingListeners(scrollStartItem, currentItem);
				}
			}
			return true;
		default:
			return true;
		}
	}

	/* moves the rows by dy pixels (down is positive); the item nearest the middle row becomes current */
	private void scrollRows(int dy) {
		if (itemHeight == 0) {
			return;
		}
		int item = currentItem;
		int offset = scrollingOffset + dy;
		while (offset > itemHeight / 2 && item > 0) {
			item--;
			offset -= itemHeight;
		}
		while (offset < -itemHeight / 2 && item < itemsCount() - 1) {
			item++;
			offset += itemHeight;
		}
		if ((item == 0 && offset > 0) || (item == itemsCount() - 1 && offset < 0)) {
			offset = 0;
		}
		scrollingOffset = offset;
		if (item != currentItem) {
			currentItem = item;
			buildItems();
		} else {
			requestLayout();
		}
	}
}
