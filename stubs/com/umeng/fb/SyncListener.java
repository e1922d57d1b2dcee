/* Stand-in for Umeng feedback's SyncListener (not served): the result of Conversation.sync. */
package com.umeng.fb;

import com.umeng.fb.model.Reply;

import java.util.List;

public interface SyncListener {
	void onReceiveDevReply(List<Reply> replyList);

	void onSendUserReply(List<Reply> replyList);
}
