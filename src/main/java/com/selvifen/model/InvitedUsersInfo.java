/*
 * Summarizes invitations with a count string, a score string and a list of InvitedUser entries;
 * each is stored and returned exactly as given.
 */
package com.selvifen.model;

import java.io.Serializable;
import java.util.List;

public class InvitedUsersInfo implements Serializable {
	/**
	 * Text rather than an int, as the sample value in its comment shows, so it needs parsing
	 * before any arithmetic.
	 */
	private String inviteNum;// "inviteNum":"7次"
	private String inviteScore;// 所获得的积分
	private List<InvitedUser> inviteList;

	public InvitedUsersInfo() {

	}

	public List<InvitedUser> getInviteList() {
		return inviteList;
	}

	public String getInviteNum() {
		return inviteNum;
	}

	public String getInviteScore() {
		return inviteScore;
	}

	public void setInviteList(List<InvitedUser> inviteList) {
		this.inviteList = inviteList;
	}

	public void setInviteNum(String inviteNum) {
		this.inviteNum = inviteNum;
	}

	public void setInviteScore(String inviteScore) {
		this.inviteScore = inviteScore;
	}
}
