/*
 * Runnable posted to the chat manager's handler on a normal close; it passes the reason
 * "connectionClosed" to each non-null ConnectionListener.
 */
package com.easemob.chat;

class ConnectionClosedNotifier implements Runnable {
	
	final XmppConnectionListener xmppListener;
	
	ConnectionClosedNotifier(XmppConnectionListener xmppListener) {
		this.xmppListener = xmppListener;
	}
	
	public void run() {
		for (ConnectionListener l : xmppListener.chatManager.connectionListeners) {
			if (l != null)
				l.onDisConnected("connectionClosed");
		}
	}
	
}
