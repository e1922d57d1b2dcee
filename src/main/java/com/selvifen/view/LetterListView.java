package com.selvifen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 城市列表右侧的字母索引条：竖排 A-Z，按住或滑过某个字母时把它交给 StringCallback
 */
public class LetterListView extends View {
	private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private StringCallback letterCallback;
	private int chosen = -1;

	public LetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xff666666);
		paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setOnTouchingLetterChangedListener(StringCallback letterCallback) {
		this.letterCallback = letterCallback;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cell = (float) getHeight() / LETTERS.length();
		for (int i = 0; i < LETTERS.length(); i++) {
			canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, cell * i + cell / 2f - (paint.ascent() + paint.descent()) / 2f, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int index = Math.max(0, Math.min(LETTERS.length() - 1, (int) (event.getY() / getHeight() * LETTERS.length())));
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			if (index != chosen && letterCallback != null) {
				letterCallback.onResult(LETTERS.substring(index, index + 1));
			}
			chosen = index;
			return true;
		default:
			chosen = -1;
			return true;
		}
	}
}
