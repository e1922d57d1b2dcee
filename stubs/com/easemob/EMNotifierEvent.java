/* Stand-in for the Easemob IM SDK's EMNotifierEvent (not served): the notice of a chat event, here only that a new message
 * came; the app reads nothing of it. */
package com.easemob;

public class EMNotifierEvent {
}
