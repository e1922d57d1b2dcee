/*
 * Stand-in for the Easemob IM SDK's EMConversation (not served): one user's chat with another, kept in memory by
 * EMChatServer. Its unread count grows with each message received until the app resets it.
 */
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
	private final List<EMMessage> messages = new ArrayList<EMMessage>();
	private int unreadMsgCount;

	synchronized void addMessage(EMMessage message) {
		messages.add(message);
		if (message.direct == EMMessage.Direct.RECEIVE) {
			unreadMsgCount++;
		}
	}

	/** the messages, oldest first */
	public synchronized List<EMMessage> getAllMessages() {
		return new ArrayList<EMMessage>(messages);
	}

	public synchronized int getUnreadMsgCount() {
		return unreadMsgCount;
	}

	public synchronized void resetUnreadMsgCount() {
		unreadMsgCount = 0;
	}
}
