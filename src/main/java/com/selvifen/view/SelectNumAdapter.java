package com.selvifen.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

class SelectNumAdapter extends AbstractWheelTextAdapter {
    final SelectNumFragmentDialog dialog;

    protected SelectNumAdapter(SelectNumFragmentDialog selectnumfragmentdialog, Context context) {
        super(context, 2130903478, 0);
        dialog = selectnumfragmentdialog;
        setItemTextResource(2131494312);
    }

    @Override
    public View getItem(int i, View view, ViewGroup viewgroup) {
        return super.getItem(i, view, viewgroup);
    }

    @Override
    public int getItemsCount() {
        return dialog.numbers.size();
    }

    @Override
    protected CharSequence getItemText(int i) {
        return String.valueOf(dialog.numbers.get(i));
    }
}
