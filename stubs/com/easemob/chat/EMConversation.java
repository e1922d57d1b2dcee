/*
 * Stand-in for the Easemob IM SDK's EMConversation (not served): the chat with one user, kept in memory.
 * Its unread count grows with each message received from that user until the app resets it.
 */
package com.easemob.chat;

public class EMConversation {
	private int unreadMsgCount;

	synchronized void messageReceived() {
		unreadMsgCount++;
	}

	public synchronized int getUnreadMsgCount() {
		return unreadMsgCount;
	}

	public synchronized void resetUnreadMsgCount() {
		unreadMsgCount = 0;
	}
}
