package com.selvifen.fragment;

import android.view.View;

class RadioSelectorThirdTabListener implements View.OnClickListener {

    final RadioSelectorFragment fragment;

    RadioSelectorThirdTabListener(RadioSelectorFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.line3.isSelected()) {
            fragment.line1.setSelected(false);
            fragment.line2.setSelected(false);
            fragment.line3.setSelected(true);
            fragment.line4.setSelected(false);
            fragment.text1.setSelected(false);
            fragment.text2.setSelected(false);
            fragment.text3.setSelected(true);
            fragment.text4.setSelected(false);
            if (fragment.clickListener3 != null) {
                fragment.clickListener3.onClick(v);
            }
        }
    }
}
