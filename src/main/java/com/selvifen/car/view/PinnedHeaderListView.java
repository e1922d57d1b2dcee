package com.selvifen.car.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 顶部固定显示当前分组标题的列表，右侧可带字母索引条（IndexBarView）与索引预览
 */
public class PinnedHeaderListView extends ListView {
	private View headerView;
	private boolean headerVisible;
	private int headerOffset;
	private IndexBarView indexBarView;
	private boolean indexBarVisible = true;
	private View previewView;
	private boolean previewVisible;
	private PinnedHeaderAdapter headerAdapter;

	public PinnedHeaderListView(Context context) {
		super(context);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		headerAdapter = adapter instanceof PinnedHeaderAdapter ? (PinnedHeaderAdapter) adapter : null;
	}

	public void setPinnedHeaderView(View headerView) {
		this.headerView = headerView;
		requestLayout();
	}

	public void setIndexBarView(IndexBarView indexBarView) {
		this.indexBarView = indexBarView;
		requestLayout();
	}

	public void setPreviewView(View previewView) {
		this.previewView = previewView;
		requestLayout();
	}

	public void setIndexBarVisibility(boolean visible) {
		indexBarVisible = visible;
		invalidate();
	}

	/** 按第一个可见行更新顶部标题及其被下一分组推上去的位移 */
	void configureHeaderView(int firstVisibleItem) {
		if (headerView == null || headerAdapter == null || headerAdapter.getCount() == 0) {
			headerVisible = false;
			return;
		}
		((TextView) headerView).setText(headerAdapter.sectionTitle(firstVisibleItem));
		headerOffset = 0;
		if (headerAdapter.isLastInSection(firstVisibleItem) && getChildCount() > 0) {
			int bottom = getChildAt(0).getBottom();
			int height = headerView.getHeight();
			if (bottom < height) {
				headerOffset = bottom - height;
			}
		}
		headerVisible = true;
		invalidate();
	}

	/** 索引条选中 section：滚到该分组并显示预览 */
	void showSection(int position, String previewText) {
		setSelection(position);
		if (previewView instanceof TextView) {
			((TextView) previewView).setText(previewText);
		}
		previewVisible = true;
		invalidate();
	}

	void hidePreview() {
		previewVisible = false;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (headerView != null) {
			measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
		}
		if (indexBarView != null) {
			indexBarView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST),
					MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
		}
		if (previewView != null) {
			measureChild(previewView, widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (headerView != null) {
			headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
			configureHeaderView(getFirstVisiblePosition());
		}
		if (indexBarView != null) {
			int width = indexBarView.getMeasuredWidth();
			indexBarView.layout(getMeasuredWidth() - width, 0, getMeasuredWidth(), getMeasuredHeight());
		}
		if (previewView != null) {
			int left = (getMeasuredWidth() - previewView.getMeasuredWidth()) / 2;
			int top = (getMeasuredHeight() - previewView.getMeasuredHeight()) / 2;
			previewView.layout(left, top, left + previewView.getMeasuredWidth(), top + previewView.getMeasuredHeight());
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (headerView != null && headerVisible) {
			canvas.save();
			canvas.translate(0, headerOffset);
			drawChild(canvas, headerView, getDrawingTime());
			canvas.restore();
		}
		if (indexBarView != null && indexBarVisible) {
			drawChild(canvas, indexBarView, getDrawingTime());
		}
		if (previewView != null && previewVisible) {
			drawChild(canvas, previewView, getDrawingTime());
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (indexBarView != null && indexBarVisible && indexBarView.onTouchEvent(ev)) {
			return true;
		}
		return super.onTouchEvent(ev);
	}
}
