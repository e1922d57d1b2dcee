package com.selvifen.model;

import java.io.Serializable;

/**
 * 支付记录
 */
public class Payment implements Serializable {
    private String type;
    private String money;
    private String time;

    public String getType() {
        return type;
    }

    public String getMoney() {
        return money;
    }

    public String getTime() {
        return time;
    }
}
