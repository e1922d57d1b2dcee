/*
 * Runnable that calls onConnected on each EMConnectionListener in the chat manager's
 * newConnectionListeners; it is built from the chat manager directly rather than from an
 * XmppConnectionListener.
 */
package com.easemob.chat;

import com.easemob.EMConnectionListener;

import java.util.Iterator;

class NotifyConnectedRunnable implements Runnable {
	final EMChatManager chatManager;

	NotifyConnectedRunnable(EMChatManager chatManager) {
		this.chatManager = chatManager;
	}

	public void run() {
		for (Iterator iterator = chatManager.newConnectionListeners.iterator(); iterator
				.hasNext();) {
			EMConnectionListener l = (EMConnectionListener) iterator.next();
			l.onConnected();
		}
	}
}
