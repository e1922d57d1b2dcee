package com.selvifen.model;

/**
 * 微信支付的订单信息
 */
public class WechatPayOrderInfo extends PayOrderInfo {

    public WechatPayOrderInfo(String tradeNo, String subject, String body, String couponCode,
                              Double amount, String orderId, String balance) {
        super(tradeNo, subject, body, couponCode, amount, orderId, balance);
    }
}
