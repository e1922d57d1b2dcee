package com.selvifen.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 账户明细
 */
public class AccountDetail implements Serializable {
    private List<PaymentDetail> details;
    @SerializedName("account_info")
    private UserAccountInfo accountInfo;

    public List<PaymentDetail> getDetails() {
        return details;
    }

    public UserAccountInfo getAccountInfo() {
        return accountInfo;
    }
}
