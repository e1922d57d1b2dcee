/*
 * Confirm callback for the person-info fragment that takes no action when confirmed.
 */
package com.selvifen.user.fragment;

import com.selvifen.view.TipsActionListener;

class EmptyPickerListener implements TipsActionListener {
    EmptyPickerListener(MinePersonInfoFragment minePersonInfoFragment) {
        this.owner = minePersonInfoFragment;
    }

    @Override
    public void confirm() {
    }

    final MinePersonInfoFragment owner;
}
