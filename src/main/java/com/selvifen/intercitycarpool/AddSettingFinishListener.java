/*
 * Title-bar finish action that closes the add-setting screen when the base activity's title bar
 * runs it.
 */
package com.selvifen.intercitycarpool;

import com.selvifen.activity.FinishAction;

class AddSettingFinishListener implements FinishAction {
    final ICAddNewSettingActivity activity;
    AddSettingFinishListener(ICAddNewSettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void execute() {
        this.activity.finish();
    }
}
