package com.selvifen.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

import com.selvifen.config.AppConstants;

class AgeWheelAdapter extends AbstractWheelTextAdapter {
    final AgeWheelFragmentDialog dialog;

    protected AgeWheelAdapter(AgeWheelFragmentDialog agewheelfragmentdialog, Context context) {
        super(context, 2130903190, 0);
        dialog = agewheelfragmentdialog;
        setItemTextResource(2131493507);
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
