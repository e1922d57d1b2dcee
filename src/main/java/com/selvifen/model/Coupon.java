/*
 * Carries one coupon's code, source, face value, deadline and status, all as strings that Gson
 * reads from JSON keys named like the fields. Because the values are strings, callers must do any
 * money or date comparison.
 */
package com.selvifen.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Coupon implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable for as long as it stays
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/*
	 * 优惠券的code
	 */
	@SerializedName("code")
	private String code;

	/*
	 * 优惠券来源
	 */
	@SerializedName("c_source")
	private String c_source;
	/*
	 * 优惠券面值
	 */
	@SerializedName("c_money")
	private String c_money;
	/*
	 * 优惠券截至日期
	 */
	@SerializedName("c_dead_time")
	private String c_dead_time;

	/**
	 * Has no annotation, so Gson maps it from key is_dead; toString leaves out both this field and
	 * type.
	 */
	private String is_dead;

	/*
	 * type=1.标示优惠券编号错误
	 */
	private String type;

	/**
	 * Leaves every field null.
	 */
	public Coupon() {

	}

	public String getC_dead_time() {
		return c_dead_time;
	}

	public String getC_money() {
		return c_money;
	}

	public String getC_source() {
		return c_source;
	}

	public String getCode() {
		return code;
	}

	public String getIs_dead() {
		return is_dead;
	}

	public String getType() {
		return type;
	}

	public void setC_dead_time(String c_dead_time) {
		this.c_dead_time = c_dead_time;
	}

	public void setC_money(String c_money) {
		this.c_money = c_money;
	}

	public void setC_source(String c_source) {
		this.c_source = c_source;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setIs_dead(String is_dead) {
		this.is_dead = is_dead;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "Coupon [code=" + code + ", c_source=" + c_source + ", c_money=" + c_money + ", c_dead_time="
				+ c_dead_time + "]";
	}

}
