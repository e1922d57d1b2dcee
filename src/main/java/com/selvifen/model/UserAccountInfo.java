/*
 * Holds five account money figures as strings in a Serializable bean with straight-through getters
 * and setters; nothing here parses, totals or checks them.
 */
package com.selvifen.model;

import java.io.Serializable;

public class UserAccountInfo implements Serializable {
	/**
	 * Balance and total repeat fields of the same name on User, but nothing here links the two
	 * objects, so each keeps whatever value it was last given.
	 */
	private String u_money_balance;
	private String u_money_cash;
	private String u_money_cashing;
	private String u_money_pay;
	private String u_money_total;

	public String getU_money_balance() {
		return u_money_balance;
	}

	public String getU_money_cash() {
		return u_money_cash;
	}

	public String getU_money_cashing() {
		return u_money_cashing;
	}

	public String getU_money_pay() {
		return u_money_pay;
	}

	public String getU_money_total() {
		return u_money_total;
	}

	public void setU_money_balance(String u_money_balance) {
		this.u_money_balance = u_money_balance;
	}

	public void setU_money_cash(String u_money_cash) {
		this.u_money_cash = u_money_cash;
	}

	public void setU_money_cashing(String u_money_cashing) {
		this.u_money_cashing = u_money_cashing;
	}

	public void setU_money_pay(String u_money_pay) {
		this.u_money_pay = u_money_pay;
	}

	public void setU_money_total(String u_money_total) {
		this.u_money_total = u_money_total;
	}

}
