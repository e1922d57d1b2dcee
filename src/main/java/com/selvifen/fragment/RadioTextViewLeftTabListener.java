package com.selvifen.fragment;

import android.view.View;

class RadioTextViewLeftTabListener implements View.OnClickListener {

    final RadioTextViewFragment fragment;

    RadioTextViewLeftTabListener(RadioTextViewFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.leftLine.isSelected()) {
            fragment.leftLine.setSelected(true);
            fragment.rightLine.setSelected(false);
            fragment.leftText.setSelected(true);
            fragment.rightText.setSelected(false);
            if (fragment.leftClickListener != null) {
                fragment.leftClickListener.onClick(v);
            }
        }
    }
}
