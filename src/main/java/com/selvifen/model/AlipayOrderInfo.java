package com.selvifen.model;

/**
 * 支付宝的订单信息
 */
public class AlipayOrderInfo extends PayOrderInfo {

    public AlipayOrderInfo(String tradeNo, String subject, String body, String couponCode,
                           Double amount, String orderId, String balance) {
        super(tradeNo, subject, body, couponCode, amount, orderId, balance);
    }
}
