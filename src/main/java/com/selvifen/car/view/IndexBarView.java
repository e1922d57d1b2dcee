package com.selvifen.car.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * 列表右侧的分组索引条：竖排各分组标题，按住滑动时列表跳到对应分组
 */
public class IndexBarView extends View {
	private PinnedHeaderListView listView;
	private ArrayList<String> items;
	private ArrayList<Integer> sectionPositions;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean touching;

	public IndexBarView(Context context) {
		this(context, null);
	}

	public IndexBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xff666666);
		paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setData(PinnedHeaderListView listView, ArrayList<String> items, ArrayList<Integer> sectionPositions) {
		this.listView = listView;
		this.items = items;
		this.sectionPositions = sectionPositions;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = (int) (24 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (sectionPositions == null || sectionPositions.isEmpty()) {
			return;
		}
		float cell = (float) getHeight() / sectionPositions.size();
		for (int i = 0; i < sectionPositions.size(); i++) {
			canvas.drawText(items.get(sectionPositions.get(i)), getWidth() / 2f, cell * i + cell / 2f - (paint.ascent() + paint.descent()) / 2f, paint);
		}
	}

	/** 触摸点落在索引条上时处理并返回 true（坐标为列表坐标） */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (sectionPositions == null || sectionPositions.isEmpty()) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (ev.getX() < getLeft()) {
				return false;
			}
			touching = true;
			select(ev.getY());
			return true;
		case MotionEvent.ACTION_MOVE:
			if (touching) {
				select(ev.getY());
				return true;
			}
			return false;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (touching) {
				touching = false;
				listView.hidePreview();
				return true;
			}
			return false;
		default:
			return touching;
		}
	}

	private void select(float y) {
		int index = (int) (y / getHeight() * sectionPositions.size());
		index = Math.max(0, Math.min(sectionPositions.size() - 1, index));
		int position = sectionPositions.get(index);
		listView.showSection(position, items.get(position));
	}
}
