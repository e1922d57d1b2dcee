/*
 * Background thread that loads all groups through EMGroupManager first and then all conversations
 * through the chat manager.
 */
package com.easemob.chat;

import com.easemob.util.EMLog;

class LoadDataThread extends Thread {
	
	final EMChatManager chatManager;
	
	LoadDataThread(EMChatManager chatManager) {
		this.chatManager = chatManager;
	}
	
	public void run() {
		EMLog.d("chat", "");
		EMGroupManager.getInstance().loadAllGroups();
		chatManager.loadAllConversations();
	}
	
}
