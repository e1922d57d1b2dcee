/*
 * Feeds a list of strings to a kankan WheelView, drawing each row from the wheel_text_centered
 * layout and filling its text view with the string at that position. The list is kept by
 * reference, and setItems must be called before the wheel asks for the count.
 */
package com.selvifen.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

import com.selvifen.R;

import java.util.ArrayList;

class CityWheelAdapter extends AbstractWheelTextAdapter {

	final CityPickerDialog picker;

	private ArrayList<String> items;

	/**
	 * Constructor
	 * 
	 * @param context
	 *            the current context
	 */
	protected CityWheelAdapter(CityPickerDialog picker, Context context) {
		super(context, R.layout.wheel_text_centered, 0);
		this.picker = picker;
		setItemTextResource(kankan.wheel.R.id.text);
	}

	@Override
	public int getItemsCount() {
		// This throws if setItems has not been called yet.
		return items.size();
	}

	@Override
	public View getItem(int index, View cachedView, ViewGroup parent) {
		return super.getItem(index, cachedView, parent);
	}

	@Override
	protected CharSequence getItemText(int index) {
		return items.get(index);
	}

	/**
	 * @param items
	 *            the items to set
	 */
	public void setItems(ArrayList<String> items) {
		this.items = items;
	}

}
