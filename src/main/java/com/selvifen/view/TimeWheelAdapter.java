/*
 * Text adapter whose rows come from a string array supplied after construction, so one class
 * serves both the hour wheel and the minute wheel of the time dialog.
 */
package com.selvifen.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.selvifen.R;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

class TimeWheelAdapter extends AbstractWheelTextAdapter {
    final TimeWheelDialog owner;
    private String[] items;

    protected TimeWheelAdapter(TimeWheelDialog owner, Context context) {
        super(context, R.layout.city_holo_layout, 0);
        this.owner = owner;
        setItemTextResource(R.id.city_name);
    }

    @Override
    public View getItem(int i, View view, ViewGroup viewgroup) {
        return super.getItem(i, view, viewgroup);
    }

    @Override
    public int getItemsCount() {
        // setItems must run before the wheel asks for the count, because items starts out null.
        return items.length;
    }

    @Override
    protected CharSequence getItemText(int i) {
        return items[i];
    }

    public void setItems(String[] items) {
        this.items = items;
    }
}
