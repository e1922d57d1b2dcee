/*
 * Click listener for one label cell. It toggles the label model's choose flag and restyles the
 * TextView: blue text and blue stroke background when chosen, grey when not.
 */
package com.selvifen.driver.pinche;

import android.view.View;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.model.Label;

class LabelClickListener implements View.OnClickListener
{
    /**
     * Held only to reach the adapter's context for color resources.
     */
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
        // The model flag decides the new state, so the view style always follows the flag rather
        // than the other way round.
        if (label.isChoose())
        {
            label.setChoose(false);
            view.setTextColor(adapter.context.getResources().getColor(R.color.p_relase_route_gray_txt));
            view.setBackgroundResource(R.drawable.corner_gray_stroke_bg);
        } else
        {
            label.setChoose(true);
            view.setTextColor(adapter.context.getResources().getColor(R.color.p_relase_route_blue_txt));
            view.setBackgroundResource(R.drawable.corner_blue_stroke_bg);
        }
    }
}
