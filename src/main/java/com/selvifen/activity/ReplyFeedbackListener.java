/*
 * Feedback sync listener: when at least one developer reply arrives, it sends an empty message to
 * the activity's refreshHandler. Results of user sends are ignored.
 */
package com.selvifen.activity;

import android.os.Message;

import com.umeng.fb.SyncListener;

import java.util.List;

class ReplyFeedbackListener implements SyncListener {
	final ReplyActivity activity;
	ReplyFeedbackListener(ReplyActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onReceiveDevReply(List<com.umeng.fb.model.Reply> list) {
		if(list!=null&&list.size()>=1){
			activity.refreshHandler.sendMessage(new Message());
		}
	}

	@Override
	public void onSendUserReply(List<com.umeng.fb.model.Reply> list) {

	}
}
