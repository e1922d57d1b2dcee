package com.selvifen.fragment;

import android.view.View;

class ThreeRadioSecondTabListener implements View.OnClickListener {

    final ThreeRadioSelectFragment fragment;

    ThreeRadioSecondTabListener(ThreeRadioSelectFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.secondLine.isSelected()) {
            fragment.firstLine.setSelected(false);
            fragment.secondLine.setSelected(true);
            fragment.thirdLine.setSelected(false);
            fragment.firstLabel.setSelected(false);
            fragment.secondLabel.setSelected(true);
            fragment.thirdLabel.setSelected(false);
            if (fragment.secondClickListener != null) {
                fragment.secondClickListener.onClick(v);
            }
        }
    }
}
