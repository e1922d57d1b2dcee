/* Stand-in for the Easemob IM SDK's EMChat (not served): the SDK's entry point; the app only tells it that it is ready. */
package com.easemob.chat;

public class EMChat {
	private static final EMChat instance = new EMChat();

	public static EMChat getInstance() {
		return instance;
	}

	public void setAppInited() {
		// nothing to prepare: the stand-in chat manager keeps everything in memory
	}
}
