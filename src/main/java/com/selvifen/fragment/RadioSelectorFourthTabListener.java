package com.selvifen.fragment;

import android.view.View;

class RadioSelectorFourthTabListener implements View.OnClickListener {

    final RadioSelectorFragment fragment;

    RadioSelectorFourthTabListener(RadioSelectorFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.line4.isSelected()) {
            fragment.line1.setSelected(false);
            fragment.line2.setSelected(false);
            fragment.line3.setSelected(false);
            fragment.line4.setSelected(true);
            fragment.text1.setSelected(false);
            fragment.text2.setSelected(false);
            fragment.text3.setSelected(false);
            fragment.text4.setSelected(true);
            if (fragment.clickListener4 != null) {
                fragment.clickListener4.onClick(v);
            }
        }
    }
}
