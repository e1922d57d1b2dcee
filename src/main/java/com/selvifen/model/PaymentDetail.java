package com.selvifen.model;

import java.io.Serializable;

/**
 * 收支明细
 */
public class PaymentDetail implements Serializable {
    private String balance_var;
    private String typeCn;
    private String optime;
    private String statusCn;
    private String avatar;
    private String type;

    public String getBalance_var() {
        return balance_var;
    }

    public String getTypeCn() {
        return typeCn;
    }

    public String getOptime() {
        return optime;
    }

    public String getStatusCn() {
        return statusCn;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getType() {
        return type;
    }
}
