/*
 * Writes a two-part pick into the one-car fragment's plate city view as one string, with the
 * suffix placed directly after the prefix and no separator.
 */
package com.selvifen.user.fragment;

import com.selvifen.view.StringPairCallback;

class CarInfoTextListener implements StringPairCallback {
    CarInfoTextListener(MineOneCarFragment mineOneCarFragment) {
        this.owner = mineOneCarFragment;
    }

    @Override
    public void onPick(String prefix, String suffix) {
        this.owner.plateCityView.setText(prefix + suffix);
    }

    final MineOneCarFragment owner;
}
