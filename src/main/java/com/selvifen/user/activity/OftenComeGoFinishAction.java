/*
 * Back action that closes OftenComeGoActivity with result code 110. The save callback sets the
 * same code after a successful update.
 */
package com.selvifen.user.activity;

import com.selvifen.activity.FinishAction;

class OftenComeGoFinishAction implements FinishAction {
    final OftenComeGoActivity activity;

    OftenComeGoFinishAction(OftenComeGoActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvifen.activity.FinishAction
    public void execute() {
        this.activity.setResult(110);
        this.activity.finish();
    }
}
