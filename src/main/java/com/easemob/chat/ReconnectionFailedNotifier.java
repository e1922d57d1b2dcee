/*
 * Runnable posted to the handler when reconnection fails; it passes the exception's message as the
 * disconnect reason to each non-null ConnectionListener, so the exception must not be null.
 */
package com.easemob.chat;

class ReconnectionFailedNotifier implements Runnable {
	
	final XmppConnectionListener xmppListener;
	
	private final Exception exception;
	
	ReconnectionFailedNotifier(XmppConnectionListener xmppListener, Exception e) {
		this.xmppListener = xmppListener;
		this.exception = e;
	}
	
	public void run() {
		for(ConnectionListener l : xmppListener.chatManager.connectionListeners){
        	if(l != null)
        		l.onDisConnected(this.exception.getMessage());
        }
	}
}
