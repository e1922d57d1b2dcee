/*
 * Selects the second of four tabs in a RadioSelectorFragment: line2 and text2 are marked selected
 * and the others cleared, then the click goes on to clickListener2 when one is set.
 */
package com.selvifen.fragment;

import android.view.View;

class RadioSelectorSecondTabListener implements View.OnClickListener {

    final RadioSelectorFragment fragment;

    RadioSelectorSecondTabListener(RadioSelectorFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        // A click on the tab that is already selected does nothing, so clickListener2 fires only
        // when the selection changes.
        if (!fragment.line2.isSelected()) {
            fragment.line2.setSelected(true);
            fragment.line1.setSelected(false);
            fragment.line3.setSelected(false);
            fragment.line4.setSelected(false);
            fragment.text1.setSelected(false);
            fragment.text2.setSelected(true);
            fragment.text3.setSelected(false);
            fragment.text4.setSelected(false);
            if (fragment.clickListener2 != null) {
                fragment.clickListener2.onClick(v);
            }
        }
    }
}
