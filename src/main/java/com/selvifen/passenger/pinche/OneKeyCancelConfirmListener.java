/*
 * Asks the user to confirm cancelling the carpool in a yes/no dialog. The answer goes to
 * OneKeyCancelDialogCallback, which reaches the activity through this listener.
 */
package com.selvifen.passenger.pinche;

import com.selvifen.activity.ClickAction;
import com.selvifen.util.DialogUtil;

class OneKeyCancelConfirmListener implements ClickAction {
	
	final OneKeyCarpoolActivity activity;
	
	OneKeyCancelConfirmListener(OneKeyCarpoolActivity _activity) {
		activity = _activity;
	}

	@Override
	public void perform() {
		DialogUtil.showConfirmDialog(activity, "您确定要取消顺风车？", null, "是", "否", new OneKeyCancelDialogCallback(this));
	}

}
