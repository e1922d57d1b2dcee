package com.selvifen.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.pelrovio.vv.R;

/**
 * 带百分比数字的进度条：已完成段、"nn%" 文本、未完成段
 */
public class NumberProgressBar extends View {
	private int progress;
	private int max = 100;
	private int reachedColor;
	private int unreachedColor;
	private float reachedHeight;
	private float unreachedHeight;
	private float textOffset;
	private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public NumberProgressBar(Context context) {
		this(context, null);
	}

	public NumberProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberProgressBar);
		progress = a.getInt(R.styleable.NumberProgressBar_progress_current, 0);
		max = a.getInt(R.styleable.NumberProgressBar_progress_max, 100);
		reachedColor = a.getColor(R.styleable.NumberProgressBar_progress_reached_color, 0xff3498db);
		unreachedColor = a.getColor(R.styleable.NumberProgressBar_progress_unreached_color, 0xffcccccc);
		reachedHeight = a.getDimension(R.styleable.NumberProgressBar_progress_reached_bar_height, 2 * density);
		unreachedHeight = a.getDimension(R.styleable.NumberProgressBar_progress_unreached_bar_height, density);
		textPaint.setColor(a.getColor(R.styleable.NumberProgressBar_progress_text_color, 0xff3498db));
		textPaint.setTextSize(a.getDimension(R.styleable.NumberProgressBar_progress_text_size, 10 * density));
		textOffset = a.getDimension(R.styleable.NumberProgressBar_progress_text_offset, 3 * density);
		a.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = (int) Math.max(textPaint.descent() - textPaint.ascent(), Math.max(reachedHeight, unreachedHeight));
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		String text = progress * 100 / Math.max(1, max) + "%";
		float textWidth = textPaint.measureText(text);
		float width = getWidth() - getPaddingLeft() - getPaddingRight();
		float centerY = getHeight() / 2f;
		float reachedEnd = getPaddingLeft() + (width - textWidth - 2 * textOffset) * progress / Math.max(1, max);
		barPaint.setColor(reachedColor);
		canvas.drawRect(getPaddingLeft(), centerY - reachedHeight / 2, reachedEnd, centerY + reachedHeight / 2, barPaint);
		float textStart = reachedEnd + textOffset;
		canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
		barPaint.setColor(unreachedColor);
		canvas.drawRect(textStart + textWidth + textOffset, centerY - unreachedHeight / 2, getWidth() - getPaddingRight(),
				centerY + unreachedHeight / 2, barPaint);
	}
}
