/*
 * Runnable that notifies one given listener of a disconnect, calling onDisConnected with a fixed
 * reason only if an equal entry is found in the chat manager's connectionListeners.
 */
package com.easemob.chat;

import java.util.Iterator;

class DisconnectedListenerNotifier
  implements Runnable
{
  private final ConnectionListener listener;
  final EMChatManager chatManager;

  DisconnectedListenerNotifier(EMChatManager chatManager,ConnectionListener listener)
  {
	  this.chatManager=chatManager;
    this.listener = listener;
  }

  public void run()
  {
    Iterator iterator = chatManager.connectionListeners.iterator();
    while (iterator.hasNext())
    {
      ConnectionListener l = (ConnectionListener)iterator.next();
      // Nulls are skipped, and every entry equal to the given listener is called, so a duplicate
      // registration gets two calls.
      if ((l == null) || (!l.equals(this.listener)))
        continue;
      l.onDisConnected("connection is disconnected");
    }
  }
}
