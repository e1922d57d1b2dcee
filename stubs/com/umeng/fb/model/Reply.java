/* Stand-in for Umeng feedback's Reply (not served): one message of the feedback conversation. */
package com.umeng.fb.model;

public class Reply {
	public static final String TYPE_USER_REPLY = "user_reply";
	public static final String STATUS_SENDING = "sending";
	public static final String STATUS_SENT = "sent";

	public String content;
	public String type;
	public long created_at;
	public String status;

	Reply(String content, String type, long createdAt, String status) {
		this.content = content;
		this.type = type;
		this.created_at = createdAt;
		this.status = status;
	}
}
