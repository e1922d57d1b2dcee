/* Stand-in for the Easemob IM SDK's EMConnectionListener (not served): hears the chat connection come and go. */
package com.easemob;

public interface EMConnectionListener {
	void onConnected();

	void onDisconnected(int error);
}
