/*
 * Draws a full outer circle and, inside it, a clockwise arc that starts at the top and sweeps the
 * minute count over 60. The thickness and colour of both rings, and the minutes, come from
 * TimeRing XML attributes in initAttributes. The setters update the fields and paints and call
 * invalidate, so onDraw repaints.
 */
package com.selvifen.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pelrovio.vv.R;

public class TimeRing extends View {
	/** （弧线最外层）外环粗细 */
	private float outRingThickness;
	/** 内环粗细 */
	private float innerRingThickness;
	private int outRingColor, innerRingColor;
	/** 分钟数 */
	private int minutes;
	private Paint outRingPaint, innerRingPaint;

	public TimeRing(Context context) {
		super(context);
		initAttributes(null, 0);
	}

	public TimeRing(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(attrs, 0);
	}

	public TimeRing(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(attrs, defStyle);
	}
	
	/**
	 * 初始化相关属性
	 * @param attrs
	 * @param defStyle
	 */
	private void initAttributes(AttributeSet attrs, int defStyle) {
		// Each attribute falls back to a default when absent (thicknesses 20 px, minutes 0), and
		// the TypedArray is recycled once it has been read.
		final TypedArray a = getContext().obtainStyledAttributes(attrs,
				R.styleable.TimeRing, defStyle, 0);
		/** 外环粗细 */
		this.outRingThickness = a.getDimension(R.styleable.TimeRing_outRingThickness, 20);
		/** 内环粗细 */
		this.innerRingThickness = a.getDimension(R.styleable.TimeRing_innerRingThickness, 20);
		/** 外环颜色 */
		this.outRingColor = a.getColor(R.styleable.TimeRing_outRingColor, 0xFF0000FF);
		/** 内环颜色 */
		this.innerRingColor = a.getColor(R.styleable.TimeRing_innerRingColor, 0xFF0000FF);
		this.minutes = a.getInteger(R.styleable.TimeRing_minutes, 0);
		a.recycle();

		// 外环Paint
		outRingPaint = new Paint();
		outRingPaint.setAntiAlias(true);
		outRingPaint.setStyle(Paint.Style.STROKE);
		outRingPaint.setStrokeWidth(outRingThickness);
		outRingPaint.setColor(outRingColor);
		// 内环Paint
		innerRingPaint = new Paint();
		innerRingPaint.setAntiAlias(true);
		innerRingPaint.setStyle(Paint.Style.STROKE);
		// The arc's stroke is 2 px wider than innerRingThickness, so it spills 1 px past each side
		// of its band; setInnerRingThickness keeps the same +2.
		innerRingPaint.setStrokeWidth(innerRingThickness + 2);
		innerRingPaint.setColor(innerRingColor);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int paddingLeft = getPaddingLeft();
		int paddingTop = getPaddingTop();
		int paddingRight = getPaddingRight();
		int paddingBottom = getPaddingBottom();

		int contentWidth = getWidth() - paddingLeft - paddingRight;
		int contentHeight = getHeight() - paddingTop - paddingBottom;

		// 控件宽度、高度
		int w = getWidth();
		int h = getHeight();
		// 控件宽度的一半
		int halfWidth = w / 2;

		// 画外环和内环弧线（暂时确定为正圆形）
		canvas.drawCircle(halfWidth, h / 2, halfWidth - outRingThickness / 2,
				outRingPaint);
		// The outer circle's radius, halfWidth - outRingThickness/2, puts its stroke edge on the
		// view's left and right sides. The arc rect is inset by outRingThickness +
		// innerRingThickness/2, so the arc band starts just inside the outer ring. E.g. w = 200
		// with both thicknesses 20: the circle's stroke covers radii 80 to 100, and the arc rect
		// 30..170 gives radius 70 with a 22 px stroke covering 59 to 81. The rect uses w for its
		// height as well, so both shapes share a centre only when the view is square.
		RectF arcRect = new RectF(outRingThickness + innerRingThickness / 2,
				outRingThickness + innerRingThickness / 2, w
						- outRingThickness - innerRingThickness / 2, w
						- outRingThickness - innerRingThickness / 2);
		float ringRadius = halfWidth - outRingThickness / 2 - innerRingThickness / 2;
		// The sweep is minutes * 6 degrees in integer arithmetic, starting from -90 (the top): 15
		// gives 90, a quarter ring, and 60 gives a full ring.
		canvas.drawArc(arcRect, -90, minutes * 360 / 60, false, innerRingPaint);
	}

	public void setInnerRingColor(int innerRingColor) {
		this.innerRingColor = innerRingColor;
		innerRingPaint.setColor(innerRingColor);
		invalidate();
	}

	/**
	 * Replaces the paint object without redrawing; later colour and thickness setters modify this
	 * new paint.
	 */
	public void setInnerRingPaint(Paint innerRingPaint) {
		this.innerRingPaint = innerRingPaint;
	}

	public void setInnerRingThickness(float innerRingThickness) {
		this.innerRingThickness = innerRingThickness;
		innerRingPaint.setStrokeWidth(innerRingThickness + 2);
		invalidate();
	}

	public void setMinutes(int minutes) {
		this.minutes = minutes;
		invalidate();
	}

	public void setOutRingColor(int outRingColor) {
		this.outRingColor = outRingColor;
		outRingPaint.setColor(outRingColor);
		invalidate();
	}

	public void setOutRingPaint(Paint outRingPaint) {
		this.outRingPaint = outRingPaint;
	}

	public void setOutRingThickness(float outRingThickness) {
		this.outRingThickness = outRingThickness;
		outRingPaint.setStrokeWidth(outRingThickness);
		invalidate();
	}
}
