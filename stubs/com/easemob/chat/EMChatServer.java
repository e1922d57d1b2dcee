/*
 * Stand-in for the Easemob chat server (cannot be had here): in memory, for the users of this process. The app's backend
 * opens each user's account (register); it keeps every user's conversations and delivers a sent message to the
 * receiver's conversation as unread, and to the app when the receiver is the user signed in on this device.
 * sendText is the other user's side: a test sends a message as that user, as JPushServer sends a push.
 */
package com.easemob.chat;

import java.util.HashMap;
import java.util.Map;

public class EMChatServer {
	/** user name -> password */
	private static final Map<String, String> accounts = new HashMap<String, String>();
	/** owner -> (other user -> the owner's conversation with the other) */
	private static final Map<String, Map<String, EMConversation>> conversations = new HashMap<String, Map<String, EMConversation>>();

	/** opens the account of this user with this password, as the app's backend does for each new user */
	public static synchronized void register(String user, String password) {
		accounts.put(user, password);
	}

	static synchronized boolean isAccount(String user, String password) {
		return user != null && password != null && password.equals(accounts.get(user));
	}

	/** this user's conversation with the other user */
	public static synchronized EMConversation getConversation(String owner, String other) {
		Map<String, EMConversation> ownerConversations = conversations.get(owner);
		if (ownerConversations == null) {
			ownerConversations = new HashMap<String, EMConversation>();
			conversations.put(owner, ownerConversations);
		}
		EMConversation conversation = ownerConversations.get(other);
		if (conversation == null) {
			conversation = new EMConversation();
			ownerConversations.put(other, conversation);
		}
		return conversation;
	}

	/** the user "from" sends this text to the user "to" */
	public static void sendText(String from, String to, String text) {
		EMMessage message = EMMessage.createTxtSendMessage(text, to);
		message.from = from;
		deliver(message);
	}

	/** keeps a sent message in the sender's conversation and a received copy, unread, in the receiver's */
	static void deliver(EMMessage message) {
		EMMessage received = new EMMessage(message.from, message.to, message.getBody(), EMMessage.Direct.RECEIVE);
		getConversation(message.from, message.to).addMessage(message);
		getConversation(message.to, message.from).addMessage(received);
		EMChatManager.getInstance().messageArrived(received);
	}
}
