/*
 * Receives connection-state callbacks and fans each out to two listener sets on the chat manager:
 * ConnectionListener objects through Runnables posted to its handler, and EMConnectionListener
 * objects through tasks submitted to its thread pool. A normal close, an error close and a failed
 * reconnection each send one of each kind. A successful connection first schedules a heartbeat,
 * reinitializes contacts and saves credentials before notifying. Reconnection success is handed to
 * the chat manager, while onConnecting and reconnectingIn only log.
 */
package com.easemob.chat;

import com.easemob.chat.core.l;
import com.easemob.util.EMLog;

class XmppConnectionListener
  implements l
{
	final EMChatManager chatManager;
	
	XmppConnectionListener(EMChatManager chatManager) {
		this.chatManager = chatManager;
	}
  public void connectionClosed()
  {
    EMLog.d("chat", "closing connection");
    chatManager.handler.post(new ConnectionClosedNotifier(this));
    chatManager.threadPool.submit(new ConnectionClosedTask(this));
  }

  public void connectionClosedOnError(Exception e)
  {
    EMLog.d("chat", "connectionClosedOnError");
    // Group chat rooms are removed only on an error close, before any listener is notified.
    EMGroupManager.getInstance().removeMucs();
    chatManager.handler.post(new ConnectionClosedOnErrorNotifier(this,e));
    chatManager.threadPool.submit(new ConnectionClosedOnErrorTask(this,e));
  }

  public void onConnecting()
  {
    EMLog.d("chat", "onConnecting...");
  }

  public void onConnectionSuccessful()
  {
    EMLog.d("chat", "onConnectionSuccessful");
    chatManager.notifyMessageHandlerConnectionConnected();
    EMSessionManager.getInstance().scheduleNextHeartBeat();
    // The contact manager is reinitialized with the current connection manager on every successful
    // connection.
    EMContactManager.getInstance().init(EMChat.getInstance().getAppContext(), chatManager.xmppConnectionManager);
    if (chatManager.xmppConnectionManager != null) {
      String lastLoginUser = EMSessionManager.getInstance().getLastLoginUser();
      String user = chatManager.xmppConnectionManager.getCurrentUser();
      // Saved credentials change only when a current user exists and differs from the last saved
      // one; for example, last "a" and current "b" stores "b" with its password, while connecting
      // again as "a" writes nothing.
      if ((user != null) && ((lastLoginUser == null) || (!lastLoginUser.equals(user)))) {
        EMSessionManager.getInstance().setLastLoginUser(user);
        EMSessionManager.getInstance().setLastLoginPwd(chatManager.xmppConnectionManager.getCurrentPwd());
      }
    }
    chatManager.handler.post(new ConnectionSuccessNotifier(this));
    chatManager.threadPool.submit(new ConnectionSuccessTask(this));
  }

  public void reconnectingIn(int seconds)
  {
    EMLog.d("chat", "reconnectingIn in " + seconds);
  }

  public void reconnectionFailed(Exception e)
  {
    EMLog.d("chat", "reconnectionFailed");
    chatManager.handler.post(new ReconnectionFailedNotifier(this,e));
    chatManager.threadPool.submit(new ReconnectionFailedTask(this,e));
  }

  public void reconnectionSuccessful()
  {
    EMLog.d("chat", "reconnectionSuccessful");
    EMSessionManager.getInstance().scheduleNextHeartBeat();
    // Listener notification for a reconnection is left to the chat manager, after the heartbeat
    // has been rescheduled.
    chatManager.onReconnectionSuccessful();
  }
}
