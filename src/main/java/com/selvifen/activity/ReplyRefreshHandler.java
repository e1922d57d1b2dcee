/*
 * Handler that, on any message, first moves the reply list selection and then tells the adapter
 * its data changed.
 */
package com.selvifen.activity;

import android.os.Handler;
import android.os.Message;

class ReplyRefreshHandler extends Handler {
	final ReplyActivity activity;
	ReplyRefreshHandler(ReplyActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.listView.setSelection(activity.listView.getBottom());
		activity.replyAdapter.notifyDataSetChanged();
	}
}
