/*
 * Stand-in for the SlidingMenu library's SlidingMenu (com.jeremyfeinstein.slidingmenu, not served).
 * A small working replacement: a layout that takes the activity's content (attachToActivity), holds the menu
 * layout set with setMenu behind it, and opens it (the content slides right by the behind width) with showMenu,
 * toggle or a drag that starts at the left edge (TOUCHMODE_MARGIN); TOUCHMODE_NONE ignores touches. When open,
 * a tap on the content or a drag to the left closes it. The open and close listeners hear each change.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends ViewGroup {
	public static final int SLIDING_CONTENT = 1;
	public static final int TOUCHMODE_MARGIN = 0;
	public static final int TOUCHMODE_NONE = 2;

	/* width of the left-edge strip where a drag may start in TOUCHMODE_MARGIN */
	private static final int MARGIN_DP = 48;

	public interface OnOpenListener {
		void onOpen();
	}

	public interface OnCloseListener {
		void onClose();
	}

	private final FrameLayout behind;
	private final FrameLayout above;
	private final Paint fadePaint = new Paint();
	private final int touchSlop;
	private final int marginWidth;

	private int touchModeAbove = TOUCHMODE_MARGIN;
	private int behindWidth;
	private int shadowWidth;
	private Drawable shadowDrawable;
	private float fadeDegree;
	private OnOpenListener openListener;
	private OnCloseListener closeListener;

	private boolean menuShowing;
	private int offset;
	private boolean tracking;
	private boolean dragging;
	private float downX;
	private float downY;
	private int downOffset;

	public SlidingMenu(Context context) {
		super(context);
		behind = new FrameLayout(context);
		above = new FrameLayout(context);
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		behind.setVisibility(View.INVISIBLE);
		fadePaint.setColor(Color.BLACK);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		marginWidth = (int) (MARGIN_DP * context.getResources().getDisplayMetrics().density);
		setWillNotDraw(false);
	}

	public void attachToActivity(Activity activity, int slideStyle) {
		// only SLIDING_CONTENT is supported: the menu slides under the content, the title bar stays
		ViewGroup contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
		View content = contentParent.getChildAt(0);
		if (content != null) {
			contentParent.removeView(content);
			above.addView(content);
		}
		contentParent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenu(int layoutResId) {
		behind.removeAllViews();
		LayoutInflater.from(getContext()).inflate(layoutResId, behind, true);
	}

	public void setTouchModeAbove(int touchMode) {
		touchModeAbove = touchMode;
	}

	public void setBehindWidthRes(int resId) {
		behindWidth = getResources().getDimensionPixelSize(resId);
		requestLayout();
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
		invalidate();
	}

	public void setShadowDrawable(int resId) {
		shadowDrawable = getResources().getDrawable(resId);
		invalidate();
	}

	public void setFadeDegree(float degree) {
		fadeDegree = degree;
		invalidate();
	}

	public void setOnOpenListener(OnOpenListener listener) {
		openListener = listener;
	}

	public void setOnCloseListener(OnCloseListener listener) {
		closeListener = listener;
	}

	public void showMenu() {
		setMenuShowing(true);
	}

	public void toggle() {
		setMenuShowing(!menuShowing);
	}

	private void setMenuShowing(boolean show) {
		setOffset(show ? menuWidth() : 0);
		if (show == menuShowing) {
			return;
		}
		menuShowing = show;
		if (show && openListener != null) {
			openListener.onOpen();
		} else if (!show && closeListener != null) {
			closeListener.onClose();
		}
	}

	private int menuWidth() {
		return behindWidth > 0 ? behindWidth : getWidth();
	}

	private void setOffset(int newOffset) {
		offset = newOffset;
		behind.setVisibility(offset > 0 ? View.VISIBLE : View.INVISIBLE);
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		above.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
		int menuWidth = behindWidth > 0 ? behindWidth : width;
		behind.measure(MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY), heightSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (!dragging) {
			offset = menuShowing ? menuWidth() : 0;
		}
		behind.layout(0, 0, behind.getMeasuredWidth(), b - t);
		above.layout(offset, 0, offset + (r - l), b - t);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (offset <= 0) {
			return;
		}
		// dim the part of the menu that is still covered, then the shadow along the content's left edge
		int alpha = (int) (fadeDegree * 255 * (1f - (float) offset / menuWidth()));
		if (alpha > 0) {
			fadePaint.setAlpha(alpha);
			canvas.drawRect(0, 0, offset, getHeight(), fadePaint);
		}
		if (shadowDrawable != null && shadowWidth > 0) {
			shadowDrawable.setBounds(offset - shadowWidth, 0, offset, getHeight());
			shadowDrawable.draw(canvas);
		}
	}

	/* whether a touch that starts at x may move the menu */
	private boolean canStartAt(float x) {
		if (touchModeAbove == TOUCHMODE_NONE) {
			return false;
		}
		return menuShowing ? x >= offset : x <= marginWidth;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			tracking = canStartAt(ev.getX());
			dragging = false;
			downX = ev.getX();
			downY = ev.getY();
			downOffset = offset;
			// while the menu is open, the content takes no touches: they close the menu
			return tracking && menuShowing;
		case MotionEvent.ACTION_MOVE:
			return tracking && startDragIfMoved(ev);
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			tracking = canStartAt(ev.getX());
			dragging = false;
			downX = ev.getX();
			downY = ev.getY();
			downOffset = offset;
			return tracking;
		case MotionEvent.ACTION_MOVE:
			if (tracking && (dragging || startDragIfMoved(ev))) {
				int newOffset = downOffset + (int) (ev.getX() - downX);
				setOffset(Math.max(0, Math.min(menuWidth(), newOffset)));
			}
			return tracking;
		case MotionEvent.ACTION_UP:
			if (dragging) {
				dragging = false;
				setMenuShowing(offset > menuWidth() / 2);
			} else if (tracking && menuShowing) {
				setMenuShowing(false);
			}
			tracking = false;
			return true;
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			tracking = false;
			setMenuShowing(menuShowing);
			return true;
		default:
			return tracking;
		}
	}

	private boolean startDragIfMoved(MotionEvent ev) {
		float dx = ev.getX() - downX;
		float dy = ev.getY() - downY;
		if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
			dragging = true;
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		return dragging;
	}
}
