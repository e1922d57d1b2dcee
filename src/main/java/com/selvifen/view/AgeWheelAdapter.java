package com.selvifen.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.selvifen.config.AppConstants;

class AgeWheelAdapter extends kankan.wheel.widget.a.b {
    final AgeWheelFragmentDialog dialog;

    protected AgeWheelAdapter(AgeWheelFragmentDialog agewheelfragmentdialog, Context context) {
        super(context, 2130903190, 0);
        dialog = agewheelfragmentdialog;
        b(2131493507);
    }

    @Override
    public View a(int i, View view, ViewGroup viewgroup) {
        return super.a(i, view, viewgroup);
    }

    @Override
    public int a() {
        return AppConstants.ageItems.length;
    }

    @Override
    protected CharSequence a(int i) {
        return AppConstants.ageItems[i];
    }
}
