package com.selvifen.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelrovio.vv.R;

/**
 * 带文字的滑动开关：拖动或点击滑块，滑到另一端时切换状态并通知 OnToggleListener。
 * 选中时滑块在右端、显示 textTrue，未选中时在左端、显示 textFalse
 */
public class UISwitchTextView extends FrameLayout {
	TextView sliderView;
	int sliderLeft;
	int sliderRight;
	int sliderTop;
	int sliderBottom;
	int trackLeft;
	int trackRight;
	int edgeMargin;
	int slideDirection;
	boolean checked = true; // 起初选中（新路线的 route_single：单程，与 DriverReleaseRouteActivity 的 tripType 1 一致）
	boolean toggleOnFinish;
	OnToggleListener toggleListener;
	final LayoutHandler layoutHandler = new LayoutHandler(this);
	private String textTrue;
	private String textFalse;

	public UISwitchTextView(Context context) {
		this(context, null);
	}

	public UISwitchTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		edgeMargin = (int) (2 * density);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchView);
		textTrue = a.getString(R.styleable.SwitchView_textTrue);
		textFalse = a.getString(R.styleable.SwitchView_textFalse);
		int cursorWidth = a.getDimensionPixelSize(R.styleable.SwitchView_cursor_Width, (int) (50 * density));
		int cursorHeight = a.getDimensionPixelSize(R.styleable.SwitchView_cursor_Hight, LayoutParams.MATCH_PARENT);
		int containerBackground = a.getResourceId(R.styleable.SwitchView_container_Background, 0);
		int cursorBackground = a.getResourceId(R.styleable.SwitchView_cursor_Background, 0);
		a.recycle();
		if (containerBackground != 0) {
			setBackgroundResource(containerBackground);
		} else {
			setBackgroundColor(0xffdddddd);
		}
		sliderView = new TextView(context);
		sliderView.setGravity(Gravity.CENTER);
		if (cursorBackground != 0) {
			sliderView.setBackgroundResource(cursorBackground);
		} else {
			sliderView.setBackgroundColor(0xffffffff);
		}
		LayoutParams params = new LayoutParams(cursorWidth, cursorHeight, Gravity.LEFT | Gravity.CENTER_VERTICAL);
		params.setMargins(edgeMargin, edgeMargin, edgeMargin, edgeMargin);
		addView(sliderView, params);
		sliderView.setOnTouchListener(new DragTouchListener(this));
		updateState();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		trackLeft = 0;
		trackRight = right - left;
	}

	public void setOnCheckedChangeListener(OnToggleListener toggleListener) {
		this.toggleListener = toggleListener;
	}

	public boolean isChecked() {
		return checked;
	}

	/**
	 * 松手后滑块滑到较近的一端；未拖动（点击）时滑到另一端
	 */
	void onDragReleased() {
		int restLeft = checked ? trackRight - edgeMargin - sliderView.getWidth() : trackLeft + edgeMargin;
		boolean toRight;
		if (sliderLeft == restLeft) {
			toRight = !checked;
		} else {
			toRight = (sliderLeft + sliderRight) / 2 > (trackLeft + trackRight) / 2;
		}
		toggleOnFinish = toRight != checked;
		int offset;
		TranslateAnimation animation;
		if (toRight) {
			slideDirection = 0;
			offset = trackRight - edgeMargin - sliderRight;
			animation = new TranslateAnimation(0, offset, 0, 0);
		} else {
			slideDirection = 1;
			offset = sliderLeft - trackLeft - edgeMargin;
			animation = new TranslateAnimation(0, -offset, 0, 0);
		}
		animation.setDuration(150);
		animation.setAnimationListener(new SlideAnimationListener(this, offset));
		sliderView.startAnimation(animation);
	}

	/**
	 * 按选中状态显示滑块文字与停靠位置
	 */
	void updateState() {
		sliderView.setText(checked ? textTrue : textFalse);
		LayoutParams params = (LayoutParams) sliderView.getLayoutParams();
		params.gravity = (checked ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL;
		sliderView.setLayoutParams(params);
	}
}
