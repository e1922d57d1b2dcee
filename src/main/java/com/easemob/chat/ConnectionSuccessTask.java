/*
 * Runnable submitted to the chat manager's thread pool after a successful connection; it calls
 * onConnected on each EMConnectionListener in list order.
 */
package com.easemob.chat;

import com.easemob.EMConnectionListener;

class ConnectionSuccessTask implements Runnable {

	final XmppConnectionListener xmppListener;
	
	ConnectionSuccessTask(XmppConnectionListener xmppListener) {
		this.xmppListener = xmppListener;
	}
	
	public void run() {
		 for(EMConnectionListener l : xmppListener.chatManager.newConnectionListeners){
	        	l.onConnected();
	        }
	}
	
}
