/*
 * Runnable posted to the handler on an error close; it tells each non-null ConnectionListener the
 * reason "connectionClosedOnError:" followed by the exception's message.
 */
package com.easemob.chat;

class ConnectionClosedOnErrorNotifier implements Runnable {
	
	final XmppConnectionListener xmppListener;
	
	private final Exception exception;
	
	ConnectionClosedOnErrorNotifier(XmppConnectionListener xmppListener, Exception e) {
		this.xmppListener = xmppListener;
		this.exception = e;
	}
	
	public void run() {
		for(ConnectionListener l : xmppListener.chatManager.connectionListeners){
        	// getMessage is called for every listener, so the exception must not be null here.
        	if(l != null)
        		l.onDisConnected("connectionClosedOnError:" + this.exception.getMessage());
        }
	}
	
}
