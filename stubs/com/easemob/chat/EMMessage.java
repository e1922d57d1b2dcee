/* Stand-in for the Easemob IM SDK's EMMessage (not served): a text message between two users; "direct" tells whether the
 * owner of the conversation that holds it sent it or received it. */
package com.easemob.chat;

public class EMMessage {
	public enum Direct {
		SEND, RECEIVE
	}

	public Direct direct;
	String from;
	final String to;
	private final TextMessageBody body;

	EMMessage(String from, String to, TextMessageBody body, Direct direct) {
		this.from = from;
		this.to = to;
		this.body = body;
		this.direct = direct;
	}

	/** a text message to this user; the sender is the user signed in when it is sent */
	public static EMMessage createTxtSendMessage(String content, String username) {
		return new EMMessage(null, username, new TextMessageBody(content), Direct.SEND);
	}

	public TextMessageBody getBody() {
		return body;
	}
}
