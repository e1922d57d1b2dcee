/*
 * Carries one coupon's amount, code, source, type and expiry time, plus its used and expired
 * flags. All of these are strings with plain accessors and no validation.
 */
package com.selvifen.model;

import java.io.Serializable;

/**
 * 优惠券
 */
public class OnSale implements Serializable {
    private String c_dead_time;
    /**
     * The amount is kept as text; parse it before adding it to or subtracting it from a price.
     */
    private String c_money;
    private String c_source; //来源
    private String code;
    /**
     * Like is_used, this flag is text, not a boolean; which string means true is not fixed here.
     */
    private String is_dead;
    private String is_used;
    private String type;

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

    public String getIs_used() {
        return is_used;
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

    public void setIs_used(String is_used) {
        this.is_used = is_used;
    }

    public void setType(String type) {
        this.type = type;
    }
}
