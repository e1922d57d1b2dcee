/*
 * Picker callback that writes the two picked strings into the city field, joined with no
 * separator. For example, "X" and "Y" give "XY".
 */
package com.selvifen.user.activity;

import com.selvifen.view.StringPairCallback;

class ModifyCarInfoPlateTextListener implements StringPairCallback {
    final ModifyCarInfoActivity activity;

    ModifyCarInfoPlateTextListener(ModifyCarInfoActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvifen.view.StringPairCallback
    public void onPick(String item1, String item2) {
        this.activity.cityText.setText(String.valueOf(item1) + item2);
    }
}
