package com.selvifen.driver.pinche;

import android.view.View;
import android.widget.TextView;

import com.selvifen.model.Label;

class LabelClickListener implements View.OnClickListener
{
    final LabelAdapter adapter;
    final Label label;
    final TextView view;

    LabelClickListener(LabelAdapter adapter, Label label, TextView view)
    {
        this.adapter = adapter;
        this.label = label;
        this.view = view;
    }

    @Override
    public void onClick(View clicked)
    {
        if (label.isChoose())
        {
            label.setChoose(false);
            view.setTextColor(adapter.context.getResources().getColor(2131427465));
            view.setBackgroundResource(2130837734);
        } else
        {
            label.setChoose(true);
            view.setTextColor(adapter.context.getResources().getColor(2131427464));
            view.setBackgroundResource(2130837730);
        }
    }
}
