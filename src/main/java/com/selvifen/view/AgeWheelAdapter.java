package com.selvifen.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.selvifen.R;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

import com.selvifen.config.AppConstants;

class AgeWheelAdapter extends AbstractWheelTextAdapter {
    final AgeWheelFragmentDialog dialog;

    protected AgeWheelAdapter(AgeWheelFragmentDialog agewheelfragmentdialog, Context context) {
        super(context, R.layout.city_holo_layout, 0);
        dialog = agewheelfragmentdialog;
        setItemTextResource(R.id.city_name);
    }

    @Override
    public View getItem(int i, View view, ViewGroup viewgroup) {
        return super.getItem(i, view, viewgroup);
    }

    @Override
    public int getItemsCount() {
        return AppConstants.AGE_ITEMS.length;
    }

    @Override
    protected CharSequence getItemText(int i) {
        return AppConstants.AGE_ITEMS[i];
    }
}
