package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scroll position to a listener, so that a tab bar can float at the
 * top (from the app's own changed copy of PullToRefresh). The inner view of
 * {@link MyPullToRefreshScrollView}.
 */
public class TopFloatScrollView extends ScrollView {

	private OnScrollChangedListener mOnScrollListener;

	public TopFloatScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollListener(OnScrollChangedListener listener) {
		mOnScrollListener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (null != mOnScrollListener) {
			mOnScrollListener.onScrollChanged(t);
		}
	}
}
