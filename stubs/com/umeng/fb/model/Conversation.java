/*
 * Stand-in for Umeng feedback's Conversation (not served; the feedback server cannot be had here).
 * A small replacement that keeps the conversation in memory: addUserReply adds a user reply ("sending"),
 * sync sends the replies added since the last sync (now "sent") and hands them to the listener,
 * getReplyList lists all replies in order. No developer answers here, so no dev replies arrive.
 */
package com.umeng.fb.model;

import com.umeng.fb.SyncListener;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
	private final List<Reply> replies = new ArrayList<Reply>();

	public List<Reply> getReplyList() {
		return replies;
	}

	public void addUserReply(String content) {
		replies.add(new Reply(content, Reply.TYPE_USER_REPLY, System.currentTimeMillis(), Reply.STATUS_SENDING));
	}

	public void sync(SyncListener listener) {
		List<Reply> sent = new ArrayList<Reply>();
		for (Reply reply : replies) {
			if (Reply.STATUS_SENDING.equals(reply.status)) {
				reply.status = Reply.STATUS_SENT;
				sent.add(reply);
			}
		}
		listener.onReceiveDevReply(new ArrayList<Reply>());
		listener.onSendUserReply(sent);
	}
}
