/*
 * Runnable posted to the handler after a successful connection; it calls onConnected on each
 * non-null ConnectionListener registered with the chat manager.
 */
package com.easemob.chat;

class ConnectionSuccessNotifier implements Runnable {
	
	final XmppConnectionListener xmppListener;
	
	ConnectionSuccessNotifier(XmppConnectionListener xmppListener) {
		this.xmppListener = xmppListener;
	}
	
	public void run() {
		 for(ConnectionListener l : xmppListener.chatManager.connectionListeners){
           	if(l != null)
           		l.onConnected();
           }
	}
	
}
