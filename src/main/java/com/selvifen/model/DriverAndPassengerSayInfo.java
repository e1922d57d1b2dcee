/*
 * Holds one evaluation record as fourteen string fields: two ids, the text, the creation time and
 * the score, a car model, and for each of two parties an avatar, a nickname, a sex and a startoff
 * count. The class has no logic beyond getters and setters, so every value keeps whatever format
 * its source supplied.
 */
package com.selvifen.model;

import java.io.Serializable;

/**
 * 车主和乘客评价
 * 
 */
public class DriverAndPassengerSayInfo implements Serializable {

	/**
	 * The e_ fields describe the evaluation itself. The u_ fields describe the users and come in
	 * _d_ and _p_ pairs.
	 */
	private String e_d_u_id;
	private String e_p_u_id;
	private String e_content;
	private String e_create_time;
	private String u_d_avatar;
	private String u_p_avatar;
	private String u_d_nickname;
	private String u_p_nickname;
	private String u_d_sex;
	private String u_p_sex;
	private String u_car_model;// 车型
	/**
	 * Startoff counts are strings, so callers must parse them before any arithmetic.
	 */
	private String u_d_startoff_sum;
	private String u_p_startoff_sum;
	/**
	 * The score is a string too, so no range is enforced here.
	 */
	private String e_score;

	/**
	 * Leaves all fourteen fields null.
	 */
	public DriverAndPassengerSayInfo() {

	}

	public String getE_content() {
		return e_content;
	}

	public String getE_create_time() {
		return e_create_time;
	}

	public String getE_d_u_id() {
		return e_d_u_id;
	}

	public String getE_p_u_id() {
		return e_p_u_id;
	}

	public String getE_score() {
		return e_score;
	}

	public String getU_car_model() {
		return u_car_model;
	}

	public String getU_d_avatar() {
		return u_d_avatar;
	}

	public String getU_d_nickname() {
		return u_d_nickname;
	}

	public String getU_d_sex() {
		return u_d_sex;
	}

	public String getU_d_startoff_sum() {
		return u_d_startoff_sum;
	}

	public String getU_p_avatar() {
		return u_p_avatar;
	}

	public String getU_p_nickname() {
		return u_p_nickname;
	}

	public String getU_p_sex() {
		return u_p_sex;
	}

	public String getU_p_startoff_sum() {
		return u_p_startoff_sum;
	}

	public void setE_content(String e_content) {
		this.e_content = e_content;
	}

	public void setE_create_time(String e_create_time) {
		this.e_create_time = e_create_time;
	}

	public void setE_d_u_id(String e_d_u_id) {
		this.e_d_u_id = e_d_u_id;
	}

	public void setE_p_u_id(String e_p_u_id) {
		this.e_p_u_id = e_p_u_id;
	}

	public void setE_score(String e_score) {
		this.e_score = e_score;
	}

	public void setU_car_model(String u_car_model) {
		this.u_car_model = u_car_model;
	}

	public void setU_d_avatar(String u_d_avatar) {
		this.u_d_avatar = u_d_avatar;
	}

	public void setU_d_nickname(String u_d_nickname) {
		this.u_d_nickname = u_d_nickname;
	}

	public void setU_d_sex(String u_d_sex) {
		this.u_d_sex = u_d_sex;
	}

	public void setU_d_startoff_sum(String u_d_startoff_sum) {
		this.u_d_startoff_sum = u_d_startoff_sum;
	}

	public void setU_p_avatar(String u_p_avatar) {
		this.u_p_avatar = u_p_avatar;
	}

	public void setU_p_nickname(String u_p_nickname) {
		this.u_p_nickname = u_p_nickname;
	}

	public void setU_p_sex(String u_p_sex) {
		this.u_p_sex = u_p_sex;
	}

	public void setU_p_startoff_sum(String u_p_startoff_sum) {
		this.u_p_startoff_sum = u_p_startoff_sum;
	}

	@Override
	public String toString() {
		// Prints the label DriverSayInfo rather than the class name and leaves out e_score, so a
		// logged record shows its text without its score.
		return "DriverSayInfo{" +
				"e_d_u_id='" + e_d_u_id + '\'' +
				", e_p_u_id='" + e_p_u_id + '\'' +
				", e_content='" + e_content + '\'' +
				", e_create_time='" + e_create_time + '\'' +
				", u_d_avatar='" + u_d_avatar + '\'' +
				", u_d_nickname='" + u_d_nickname + '\'' +
				", u_d_sex='" + u_d_sex + '\'' +
				", u_car_model='" + u_car_model + '\'' +
				", u_d_startoff_sum='" + u_d_startoff_sum + '\'' +
				", u_p_avatar='" + u_p_avatar + '\'' +
				", u_p_nickname='" + u_p_nickname + '\'' +
				", u_p_sex='" + u_p_sex + '\'' +
				", u_p_startoff_sum='" + u_p_startoff_sum + '\'' +
				'}';
	}
}
