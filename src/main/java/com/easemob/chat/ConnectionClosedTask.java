/*
 * Runnable submitted to the thread pool on a normal close; it reports the fixed code -1013 to each
 * EMConnectionListener, the same default the error tasks fall back to.
 */
package com.easemob.chat;

import com.easemob.EMConnectionListener;

class ConnectionClosedTask implements Runnable {

	final XmppConnectionListener xmppListener;
	
	ConnectionClosedTask(XmppConnectionListener xmppListener) {
		this.xmppListener = xmppListener;
	}
	
	public void run() {
		for (EMConnectionListener l : xmppListener.chatManager.newConnectionListeners) {
			l.onDisconnected(-1013);
		}
	}
	
}
