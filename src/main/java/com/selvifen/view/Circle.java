package com.selvifen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 雷达波纹圆环：属性动画改变 radius 与 alpha
 */
public class Circle extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int radius;

	public Circle(Context context) {
		this(context, null);
	}

	public Circle(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
		paint.setColor(0xff2dbe60);
	}

	public int getRadius() {
		return radius;
	}

	public void setRadius(int radius) {
		this.radius = radius;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
	}
}
