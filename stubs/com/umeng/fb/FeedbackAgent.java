/*
 * Stand-in for Umeng feedback's FeedbackAgent (not served; the feedback server cannot be had here).
 * It hands out the one default conversation, kept in memory for the life of the process.
 */
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.model.Conversation;

public class FeedbackAgent {
	private static final Conversation defaultConversation = new Conversation();

	public FeedbackAgent(Context context) {
	}

	public Conversation getDefaultConversation() {
		return defaultConversation;
	}
}
