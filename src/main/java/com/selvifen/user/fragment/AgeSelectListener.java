/*
 * Shows a picked age on the person-info fragment by looking the picker index up in the shared age
 * label array.
 */
package com.selvifen.user.fragment;

import com.selvifen.config.AppConstants;
import com.selvifen.view.IndexValueListener;

class AgeSelectListener implements IndexValueListener {
    AgeSelectListener(MinePersonInfoFragment minePersonInfoFragment) {
        this.owner = minePersonInfoFragment;
    }

    @Override
    public void onValue(int items) {
        // An index outside AGE_ITEMS throws ArrayIndexOutOfBoundsException.
        this.owner.ageText.setText(AppConstants.AGE_ITEMS[items]);
    }

    final MinePersonInfoFragment owner;
}
