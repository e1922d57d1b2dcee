/*
 * Supplies the age wheel with one text row per entry of AppConstants.AGE_ITEMS. Each row is
 * inflated from the holo list layout, and its label is written into the city_name text view.
 */
package com.selvifen.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.selvifen.R;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

import com.selvifen.config.AppConstants;

class AgeWheelAdapter extends AbstractWheelTextAdapter {
    final AgeWheelFragmentDialog dialog;

    protected AgeWheelAdapter(AgeWheelFragmentDialog dialog, Context context) {
        super(context, R.layout.city_holo_layout, 0);
        this.dialog = dialog;
        setItemTextResource(R.id.city_name);
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        return super.getItem(index, convertView, parent);
    }

    @Override
    public int getItemsCount() {
        // The row count comes from the shared constant array, so every index the wheel passes to
        // getItemText stays between 0 and length minus one.
        return AppConstants.AGE_ITEMS.length;
    }

    @Override
    protected CharSequence getItemText(int i) {
        return AppConstants.AGE_ITEMS[i];
    }
}
