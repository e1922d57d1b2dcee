/*
 * Feeds a wheel from a String array. Each row inflates layout_time_wheel, and
 * AbstractWheelTextAdapter writes getItemText into that row's timeItemText view. setItems must be
 * called before the wheel asks for its size or its rows.
 */
package com.selvifen.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelrovio.vv.R;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * 字符串滚轮Adapter
 * 
 */
class StringWheelAdapter extends AbstractWheelTextAdapter {
	private String[] items;
	final TimePickerDialog owner;

	protected StringWheelAdapter(TimePickerDialog owner, Context context) {
		super(context, R.layout.layout_time_wheel, 0);
		this.owner = owner;
		this.setItemTextResource(R.id.timeItemText);
	}
	
	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	public View getItem(int index, View cachedView, ViewGroup parent) {
		return super.getItem(index, cachedView, parent);
	}

	@Override
	protected CharSequence getItemText(int index) {
		return items[index];
	}

	/**
	 * Stores the given array reference; nothing here tells the wheel to refresh.
	 */
	public void setItems(String[] items) {
		this.items = items;
	}
	
}
