/* Stand-in for the Easemob IM SDK's EMEventListener (not served): hears the chat events, here the new messages. */
package com.easemob;

public interface EMEventListener {
	void onEvent(EMNotifierEvent event);
}
