/*
 * Holds a user's money account as read from JSON. Gson fills the five money fields from keys
 * prefixed with u_money_, and matches the four payout fields by their own field names. Amounts
 * stay strings exactly as received, so any arithmetic or formatting is left to callers. The class
 * implements Serializable, so an instance can be written out with Java serialization.
 */
package com.selvifen.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 资金账户信息
 * 
 */
public class AccountMoney implements Serializable {
	// 余额（元）
	@SerializedName("u_money_balance")
	private String money_balance;
	/**
	 * Read from JSON key u_money_total and kept as a string like the other amounts, so no number
	 * parsing happens here.
	 */
	@SerializedName("u_money_total")
	private String money_total;
	// 提现总额（元）
	@SerializedName("u_money_cash")
	private String money_cash;
	// 应付金额（元）
	@SerializedName("u_money_pay")
	private String money_pay;
	@SerializedName("u_money_cashing")
	private String money_cashing;

	private String u_bank_account;
	private String u_bank_name;
	private String u_real_name;
	private String u_alipay_account;



	/**
	 * Leaves every field null until Gson or the setters fill it.
	 */
	public AccountMoney() {

	}

	/**
	 * Assigns the nine arguments in order to the fields: the first five are the money amounts and
	 * the last four are the payout details.
	 */
	public AccountMoney(String money_balance, String money_total,
			String money_cash, String money_pay, String money_cashing,
			String u_bank_account, String u_bank_name, String u_real_name,String u_alipay_account) {
		this.money_balance = money_balance;
		this.money_total = money_total;
		this.money_cash = money_cash;
		this.money_pay = money_pay;
		this.money_cashing = money_cashing;
		this.u_bank_account = u_bank_account;
		this.u_bank_name = u_bank_name;
		this.u_real_name = u_real_name;
		this.u_alipay_account=u_alipay_account;
	}



	public String getMoney_balance() {
		return money_balance;
	}

	public String getMoney_cash() {
		return money_cash;
	}

	public String getMoney_cashing() {
		return money_cashing;
	}

	public String getMoney_pay() {
		return money_pay;
	}

	public String getMoney_total() {
		return money_total;
	}

	public String getU_alipay_account() {
		return u_alipay_account;
	}

	public String getU_bank_account() {
		return u_bank_account;
	}

	public String getU_bank_name() {
		return u_bank_name;
	}

	public String getU_real_name() {
		return u_real_name;
	}

	public void setMoney_balance(String money_balance) {
		this.money_balance = money_balance;
	}

	public void setMoney_cash(String money_cash) {
		this.money_cash = money_cash;
	}

	public void setMoney_cashing(String money_cashing) {
		this.money_cashing = money_cashing;
	}

	public void setMoney_pay(String money_pay) {
		this.money_pay = money_pay;
	}

	public void setMoney_total(String money_total) {
		this.money_total = money_total;
	}

	public void setU_alipay_account(String u_alipay_account) {
		this.u_alipay_account = u_alipay_account;
	}

	public void setU_bank_account(String u_bank_account) {
		this.u_bank_account = u_bank_account;
	}

	public void setU_bank_name(String u_bank_name) {
		this.u_bank_name = u_bank_name;
	}

	public void setU_real_name(String u_real_name) {
		this.u_real_name = u_real_name;
	}

	@Override
	public String toString() {
		// Prints every field by its Java field name rather than its JSON key, and shows an unset
		// field as the text null.
		return "AccountMoney{" +
				"money_balance='" + money_balance + '\'' +
				", money_total='" + money_total + '\'' +
				", money_cash='" + money_cash + '\'' +
				", money_pay='" + money_pay + '\'' +
				", money_cashing='" + money_cashing + '\'' +
				", u_bank_account='" + u_bank_account + '\'' +
				", u_bank_name='" + u_bank_name + '\'' +
				", u_real_name='" + u_real_name + '\'' +
				", u_alipay_account='" + u_alipay_account + '\'' +
				'}';
	}
}
