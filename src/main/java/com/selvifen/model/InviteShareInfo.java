/*
 * Holds the content for sharing an invitation: a title, body, image, link, remark and an isFirst
 * flag, all plain strings set through the setters.
 */
package com.selvifen.model;

import java.io.Serializable;

public class InviteShareInfo implements Serializable {
	/**
	 * Held as text, so checking it means comparing strings, not testing a boolean.
	 */
	private String isFirst;// "是否首次调用api;1是"
	private String share_content;// "分享的内容"
	private String share_image;
	private String share_remark;// "分享备注信息"
	private String share_title;// "分享标题"
	/**
	 * Stored as given; nothing here checks its form.
	 */
	private String share_url;

	/**
	 * Leaves all six fields null.
	 */
	public InviteShareInfo() {

	}

	public String getIsFirst() {
		return isFirst;
	}

	public String getShare_content() {
		return share_content;
	}

	public String getShare_image() {
		return share_image;
	}

	public String getShare_remark() {
		return share_remark;
	}

	public String getShare_title() {
		return share_title;
	}

	public String getShare_url() {
		return share_url;
	}

	public void setIsFirst(String isFirst) {
		this.isFirst = isFirst;
	}

	public void setShare_content(String share_content) {
		this.share_content = share_content;
	}

	public void setShare_image(String share_image) {
		this.share_image = share_image;
	}

	public void setShare_remark(String share_remark) {
		this.share_remark = share_remark;
	}

	public void setShare_title(String share_title) {
		this.share_title = share_title;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}
}
