package com.selvifen.fragment;

import android.view.View;

class ThreeRadioThirdTabListener implements View.OnClickListener {

    final ThreeRadioSelectFragment fragment;

    ThreeRadioThirdTabListener(ThreeRadioSelectFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.thirdLine.isSelected()) {
            fragment.firstLine.setSelected(false);
            fragment.secondLine.setSelected(false);
            fragment.thirdLine.setSelected(true);
            fragment.firstLabel.setSelected(false);
            fragment.secondLabel.setSelected(false);
            fragment.thirdLabel.setSelected(true);
            if (fragment.thirdClickListener != null) {
                fragment.thirdClickListener.onClick(v);
            }
        }
    }
}
