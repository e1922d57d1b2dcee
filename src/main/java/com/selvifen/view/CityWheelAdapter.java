package com.selvifen.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.selvifen.R;

import java.util.ArrayList;

class CityWheelAdapter extends kankan.wheel.widget.a.b {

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
		b(kankan.wheel.R.id.text);
	}

	@Override
	public int a() {
		return items.size();
	}

	@Override
	public View a(int index, View cachedView, ViewGroup parent) {
		View view = super.a(index, cachedView, parent);
		return view;
	}

	@Override
	protected CharSequence a(int index) {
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
