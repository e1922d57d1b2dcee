/*
 * Puts a two-level hometown pick on the person-info fragment, both in the displayed text and in
 * the statistics object.
 */
package com.selvifen.user.fragment;

import com.selvifen.view.PairSelectListener;

class HometownSelectListener implements PairSelectListener {
    HometownSelectListener(MinePersonInfoFragment minePersonInfoFragment) {
        this.owner = minePersonInfoFragment;
    }

    @Override
    public void onPairSelected(String prefix, String suffix) {
        // The display drops a repeated part: ("A", "A") shows "A" and ("A", "B") shows "A B". The
        // stored value keeps both parts, here "A A".
        if (prefix.equals(suffix)) {
            this.owner.hometownText.setText(prefix);
        }
        else {
            this.owner.hometownText.setText(prefix + " " + suffix);
        }
        this.owner.statistics.setU_hometown(prefix + " " + suffix);
    }

    final MinePersonInfoFragment owner;
}
