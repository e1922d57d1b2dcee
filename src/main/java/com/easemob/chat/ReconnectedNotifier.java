/*
 * Runnable that calls onReConnected on each non-null ConnectionListener registered with the chat
 * manager.
 */
package com.easemob.chat;

class ReconnectedNotifier
  implements Runnable
{
  final EMChatManager chatManager;

  ReconnectedNotifier(EMChatManager chatManager){
	  this.chatManager = chatManager;
  }
  public void run()
  {
    for (ConnectionListener l : chatManager.connectionListeners) {
      if (l != null)
        l.onReConnected();
    }
  }
}
