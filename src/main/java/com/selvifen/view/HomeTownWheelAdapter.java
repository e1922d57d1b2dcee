/*
 * Feeds a string array to a kankan WheelView, drawing each row from the wheel_text_centered layout
 * and filling its text view with the element at that position. The array is kept by reference, and
 * setItems must be called before the wheel asks for its count.
 */
package com.selvifen.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

import com.selvifen.R;

class HomeTownWheelAdapter extends AbstractWheelTextAdapter {

	final HomeTownWheelFragmentDialog dialog;

	private String[] items;

	/**
	 * Constructor
	 * 
	 * @param context
	 *            the current context
	 */
	protected HomeTownWheelAdapter(HomeTownWheelFragmentDialog dialog,
			Context context) {
		super(context, R.layout.wheel_text_centered, 0);
		this.dialog = dialog;
		setItemTextResource(kankan.wheel.R.id.text);
	}

	@Override
	public int getItemsCount() {
		// This throws if setItems has not been called yet.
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
	 * @param items
	 *            the items to set
	 */
	public void setItems(String[] items) {
		this.items = items;
	}

}
