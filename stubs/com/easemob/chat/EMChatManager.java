/*
 * Stand-in for the Easemob IM SDK's EMChatManager (not served; the Easemob chat server cannot be had here).
 * A small replacement that keeps its state in memory: login with a non-empty user and password connects
 * (the callback and the connection listeners hear it), logout disconnects, and each user has one conversation.
 * receiveMessage(from) is the server's side: it delivers a message from that user to the logged-in user.
 */
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
	/* error code of a login with an empty user name or password */
	private static final int ERROR_INVALID_USER = 202;

	private static final EMChatManager instance = new EMChatManager();

	private final Map<String, EMConversation> conversations = new HashMap<String, EMConversation>();
	private final List<EMConnectionListener> connectionListeners = new ArrayList<EMConnectionListener>();
	private String currentUser;

	public static EMChatManager getInstance() {
		return instance;
	}

	public void login(String user, String password, EMCallBack callback) {
		if (user == null || user.length() == 0 || password == null || password.length() == 0) {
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

	public synchronized EMConversation getConversation(String userName) {
		EMConversation conversation = conversations.get(userName);
		if (conversation == null) {
			conversation = new EMConversation();
			conversations.put(userName, conversation);
		}
		return conversation;
	}

	/** Delivers a message from the given user; only a connected user receives it. Returns whether it arrived. */
	public synchronized boolean receiveMessage(String from) {
		if (currentUser == null) {
			return false;
		}
		getConversation(from).messageReceived();
		return true;
	}
}
