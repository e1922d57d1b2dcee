package com.selvifen.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.pelrovio.vv.R;

/**
 * 开关按钮：点击后滑块滑到另一端，滑动结束时切换选中状态并通知 OnCheckedChangeListener
 */
public class UISwitchButton extends CheckBox {
	private static final float STEP = 0.15f;
	boolean animating;
	private float position;
	private boolean target;
	private int switchWidth;
	private int switchHeight;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();

	public UISwitchButton(Context context) {
		this(context, null);
	}

	public UISwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
		switchWidth = a.getDimensionPixelSize(R.styleable.SwitchButton_bmWidth, (int) (51 * density));
		switchHeight = a.getDimensionPixelSize(R.styleable.SwitchButton_bmHeight, (int) (31 * density));
		a.recycle();
		setButtonDrawable((Drawable) null);
		setBackgroundDrawable(null);
		position = isChecked() ? 1f : 0f;
	}

	@Override
	public void setChecked(boolean checked) {
		super.setChecked(checked);
		if (!animating) {
			position = checked ? 1f : 0f;
		}
		invalidate();
	}

	@Override
	public boolean performClick() {
		if (!animating) {
			target = !isChecked();
			animating = true;
			postAnimation(new AutoSlideRunnable(this));
		}
		return true;
	}

	/**
	 * 滑块向目标端移动一步，到达后结束动画并设置选中状态
	 */
	void animateStep() {
		position += target ? STEP : -STEP;
		if (position <= 0f || position >= 1f) {
			position = target ? 1f : 0f;
			animating = false;
			post(new SetCheckedRunnable(this, target));
		}
		invalidate();
	}

	void postAnimation(Runnable runnable) {
		postDelayed(runnable, 16);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize(switchWidth, widthMeasureSpec), resolveSize(switchHeight, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float width = getWidth();
		float height = getHeight();
		float radius = height / 2f;
		rect.set(0, 0, width, height);
		paint.setColor(blend(0xffdddddd, 0xff4cd964, position));
		canvas.drawRoundRect(rect, radius, radius, paint);
		float thumbRadius = radius - height / 16f;
		float cx = radius + position * (width - 2 * radius);
		paint.setColor(0xffffffff);
		canvas.drawCircle(cx, radius, thumbRadius, paint);
	}

	private static int blend(int from, int to, float ratio) {
		int r = (int) (((from >> 16) & 0xff) * (1 - ratio) + ((to >> 16) & 0xff) * ratio);
		int g = (int) (((from >> 8) & 0xff) * (1 - ratio) + ((to >> 8) & 0xff) * ratio);
		int b = (int) ((from & 0xff) * (1 - ratio) + (to & 0xff) * ratio);
		return 0xff000000 | (r << 16) | (g << 8) | b;
	}
}
