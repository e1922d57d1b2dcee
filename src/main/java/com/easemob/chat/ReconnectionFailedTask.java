/*
 * Runnable submitted to the thread pool when reconnection fails; it maps the exception to an error
 * code the way ConnectionClosedOnErrorTask does and sends it to each EMConnectionListener.
 */
package com.easemob.chat;

import com.easemob.EMConnectionListener;
import com.easemob.exceptions.EMExceptionUtils;

class ReconnectionFailedTask implements Runnable {
	
	final XmppConnectionListener xmppListener;
	
	private final Exception exception;
	
	ReconnectionFailedTask(XmppConnectionListener xmppListener, Exception e) {
		this.xmppListener = xmppListener;
		this.exception = e;
	}
	
	public void run() {
		// A null exception, or a mapping result of -999, leaves the default -1013 in place.
		int errorCode = -1013;
        if(exception != null)
        {
        	int ret = EMExceptionUtils.fromExceptionToErrorCode(exception);
        	if(ret != -999)errorCode = ret;
        }
        for( EMConnectionListener l : xmppListener.chatManager.newConnectionListeners){
        	// A listener that throws is logged and skipped, so later listeners still run.
        	try
        	{
        		l.onDisconnected(errorCode);
        	}catch(Exception e)
        	{
        		e.printStackTrace();
        	}
        }
	}
	
}
