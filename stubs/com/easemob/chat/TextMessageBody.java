/* Stand-in for the Easemob IM SDK's TextMessageBody (not served): the text of a chat message. */
package com.easemob.chat;

public class TextMessageBody {
	private final String message;

	TextMessageBody(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
