package com.selvifen.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.selvifen.R;

class HomeTownWheelAdapter extends kankan.wheel.widget.a.b {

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
		b(kankan.wheel.R.id.text);
	}

	@Override
	public int a() {
		return items.length;
	}

	@Override
	public View a(int index, View cachedView, ViewGroup parent) {
		View view = super.a(index, cachedView, parent);
		return view;
	}

	@Override
	protected CharSequence a(int index) {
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
