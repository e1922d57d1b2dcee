/*
 * Groups an ali_id string, a balance string and a Coupon for payment. It is built either through
 * the three-argument constructor or from JSON, where Gson's SerializedName annotations choose the
 * keys.
 */
package com.selvifen.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Order2Pay implements Serializable {

    @SerializedName(value = "ali_id")
    private String ali_id;

    @SerializedName(value = "u_balance")
    private String u_balance;
    /**
     * Gson reads and writes this field under the JSON key coupon_info. The two annotations above
     * only repeat their own field names, so they change nothing.
     */
    @SerializedName(value = "coupon_info")
    private Coupon coupon;

    public Order2Pay(String ali_id, String u_balance, Coupon coupon) {
        this.ali_id = ali_id;
        this.u_balance = u_balance;
        this.coupon = coupon;
    }

    public String getAli_id() {
        return ali_id;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public String getU_balance() {
        return u_balance;
    }

    public void setAli_id(String ali_id) {
        this.ali_id = ali_id;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public void setU_balance(String u_balance) {
        this.u_balance = u_balance;
    }

    @Override
    public String toString() {
        return "Order2Pay [ali_id=" + ali_id + ", u_balance=" + u_balance
                + ", coupon=" + coupon + "]";
    }
}
