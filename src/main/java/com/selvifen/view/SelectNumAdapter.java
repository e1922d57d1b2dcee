package com.selvifen.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

class SelectNumAdapter extends kankan.wheel.widget.a.b {
    final SelectNumFragmentDialog dialog;

    protected SelectNumAdapter(SelectNumFragmentDialog selectnumfragmentdialog, Context context) {
        super(context, 2130903478, 0);
        dialog = selectnumfragmentdialog;
        b(2131494312);
    }

    @Override
    public View a(int i, View view, ViewGroup viewgroup) {
        return super.a(i, view, viewgroup);
    }

    @Override
    public int a() {
        return dialog.numbers.size();
    }

    @Override
    protected CharSequence a(int i) {
        return String.valueOf(dialog.numbers.get(i));
    }
}
