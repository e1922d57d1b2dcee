package com.selvifen.fragment;

import android.view.View;

class ThreeRadioFirstTabListener implements View.OnClickListener {

    final ThreeRadioSelectFragment fragment;

    ThreeRadioFirstTabListener(ThreeRadioSelectFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.firstLine.isSelected()) {
            fragment.firstLine.setSelected(true);
            fragment.secondLine.setSelected(false);
            fragment.thirdLine.setSelected(false);
            fragment.firstLabel.setSelected(true);
            fragment.secondLabel.setSelected(false);
            fragment.thirdLabel.setSelected(false);
            if (fragment.firstClickListener != null) {
                fragment.firstClickListener.onClick(v);
            }
        }
    }
}
