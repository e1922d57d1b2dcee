/*
 * Stand-in for the Easemob IM SDK's EMChatManager (not served; the Easemob chat server cannot be had here).
 * The client of the signed-in user: login with the user name and password of an account that EMChatServer holds
 * connects (the callback and the connection listeners hear it), logout disconnects; the conversations are the
 * signed-in user's ones on EMChatServer; a message sent goes through it, and the event listeners hear the messages
 * that it delivers to the signed-in user.
 */
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.util.ArrayList;
import java.util.List;

public class EMChatManager {
	/* error code of a login with a user name or password that no account has */
	private static final int ERROR_INVALID_USER = 202;
	/* error code of a message sent while no user is signed in */
	private static final int ERROR_NOT_LOGGED_IN = 201;

	private static final EMChatManager instance = new EMChatManager();

	private final List<EMConnectionListener> connectionListeners = new ArrayList<EMConnectionListener>();
	private final List<EMEventListener> eventListeners = new ArrayList<EMEventListener>();
	private String currentUser;

	public static EMChatManager getInstance() {
		return instance;
	}

	public void login(String user, String password, EMCallBack callback) {
		if (!EMChatServer.isAccount(user, password)) {
			callback.onError(ERROR_INVALID_USER, "invalid user or password");
			return;
		}
		List<EMConnectionListener> listeners;
		synchronized (this) {
			currentUser = user;
			listeners = new ArrayList<EMConnectionListener>(connectionListeners);
		}
		for (EMConnectionListener listener : listeners) {
			listener.onConnected();
		}
		callback.onSuccess();
	}

	public synchronized void logout() {
		currentUser = null;
	}

	public synchronized boolean isConnected() {
		return currentUser != null;
	}

	public synchronized void addConnectionListener(EMConnectionListener listener) {
		connectionListeners.add(listener);
	}

	private synchronized String getCurrentUser() {
		return currentUser;
	}

	public synchronized void registerEventListener(EMEventListener listener) {
		eventListeners.add(listener);
	}

	/** the signed-in user's conversation with this user */
	public EMConversation getConversation(String userName) {
		return EMChatServer.getConversation(getCurrentUser(), userName);
	}

	/** sends the message as the signed-in user; it fails when none is */
	public void sendMessage(EMMessage message, EMCallBack callback) {
		message.from = getCurrentUser();
		if (message.from == null) {
			callback.onError(ERROR_NOT_LOGGED_IN, "not logged in");
			return;
		}
		EMChatServer.deliver(message);
		callback.onSuccess();
	}

	/** the event listeners hear a message that the server delivered, when its receiver is the signed-in user */
	void messageArrived(EMMessage message) {
		List<EMEventListener> listeners;
		synchronized (this) {
			if (!message.to.equals(currentUser)) {
				return;
			}
			listeners = new ArrayList<EMEventListener>(eventListeners);
		}
		for (EMEventListener listener : listeners) {
			listener.onEvent(new EMNotifierEvent());
		}
	}
}
