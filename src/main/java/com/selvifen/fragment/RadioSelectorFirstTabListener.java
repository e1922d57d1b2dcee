/*
 * Selects the first of four tabs in a RadioSelectorFragment: line1 and text1 are marked selected
 * and the others cleared, then the click goes on to clickListener1 when one is set.
 */
package com.selvifen.fragment;

import android.view.View;

class RadioSelectorFirstTabListener implements View.OnClickListener {

    final RadioSelectorFragment fragment;

    RadioSelectorFirstTabListener(RadioSelectorFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        // A click on the tab that is already selected does nothing, so clickListener1 fires only
        // when the selection changes.
        if (!fragment.line1.isSelected()) {
            fragment.line1.setSelected(true);
            fragment.line2.setSelected(false);
            fragment.line3.setSelected(false);
            fragment.line4.setSelected(false);
            fragment.text1.setSelected(true);
            fragment.text2.setSelected(false);
            fragment.text3.setSelected(false);
            fragment.text4.setSelected(false);
            if (fragment.clickListener1 != null) {
                fragment.clickListener1.onClick(v);
            }
        }
    }
}
