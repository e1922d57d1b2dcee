package com.selvifen.fragment;

import android.view.View;

class RadioTextViewRightTabListener implements View.OnClickListener {

    final RadioTextViewFragment fragment;

    RadioTextViewRightTabListener(RadioTextViewFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.rightLine.isSelected()) {
            fragment.leftLine.setSelected(false);
            fragment.rightLine.setSelected(true);
            fragment.leftText.setSelected(false);
            fragment.rightText.setSelected(true);
            if (fragment.rightClickListener != null) {
                fragment.rightClickListener.onClick(v);
            }
        }
    }
}
