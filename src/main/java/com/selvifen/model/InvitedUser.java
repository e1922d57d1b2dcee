/*
 * Describes one invited person by a string id, nickname and phone, plus the time their order
 * completed; InvitedUsersInfo keeps a list of these.
 */
package com.selvifen.model;

import java.io.Serializable;

public class InvitedUser implements Serializable {
	private String process_time; // 被邀请人成功完成订单的时间
	/**
	 * Kept as a string, unlike the int u_id in Friend.
	 */
	private String u_id;// "id":"1"
	private String u_nickname;// 被邀请人的昵称
	private String u_phone;// 被邀请人的手机号

	public InvitedUser() {

	}

	public String getProcess_time() {
		return process_time;
	}

	public String getU_id() {
		return u_id;
	}

	public String getU_nickname() {
		return u_nickname;
	}

	public String getU_phone() {
		return u_phone;
	}

	public void setProcess_time(String process_time) {
		this.process_time = process_time;
	}

	public void setU_id(String u_id) {
		this.u_id = u_id;
	}

	public void setU_nickname(String u_nickname) {
		this.u_nickname = u_nickname;
	}

	public void setU_phone(String u_phone) {
		this.u_phone = u_phone;
	}
}
