/*
 * Does the same work as ReplyRefreshHandler in the opposite order: it notifies the adapter first,
 * then moves the list selection.
 */
package com.selvifen.activity;

import android.os.Handler;
import android.os.Message;

class ReplyScrollHandler extends Handler {
	final ReplyActivity activity;
	ReplyScrollHandler(ReplyActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		activity.replyAdapter.notifyDataSetChanged();
		activity.listView.setSelection(activity.listView.getBottom());
	}
}
