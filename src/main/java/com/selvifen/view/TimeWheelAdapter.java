package com.selvifen.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

class TimeWheelAdapter extends kankan.wheel.widget.a.b {
    final TimeWheelDialog owner;
    private String[] items;

    protected TimeWheelAdapter(TimeWheelDialog owner, Context context) {
        super(context, 2130903190, 0);
        this.owner = owner;
        b(2131493507);
    }

    @Override
    public View a(int i, View view, ViewGroup viewgroup) {
        return super.a(i, view, viewgroup);
    }

    @Override
    public int a() {
        return items.length;
    }

    @Override
    protected CharSequence a(int i) {
        return items[i];
    }

    public void setItems(String[] items) {
        this.items = items;
    }
}
