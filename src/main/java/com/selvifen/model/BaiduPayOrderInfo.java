package com.selvifen.model;

/**
 * 百度钱包的订单信息
 */
public class BaiduPayOrderInfo extends PayOrderInfo {

    public BaiduPayOrderInfo(String tradeNo, String subject, String body, String couponCode,
                             Double amount, String orderId, String balance) {
        super(tradeNo, subject, body, couponCode, amount, orderId, balance);
    }
}
