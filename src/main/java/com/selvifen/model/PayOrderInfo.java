package com.selvifen.model;

/**
 * 待支付订单：支付宝、百度钱包、微信支付共用的订单信息
 */
public class PayOrderInfo {

    /** 服务器为本次支付生成的交易号（order_topay 的 ali_id） */
    private final String tradeNo;
    private final String subject;
    private final String body;
    /** 使用的代金券码，可为空 */
    private final String couponCode;
    /** 需要第三方支付的金额（元） */
    private final Double amount;
    /** 订单 o_id */
    private final String orderId;
    /** 余额抵扣的部分，未勾选余额时为 "0" */
    private final String balance;

    public PayOrderInfo(String tradeNo, String subject, String body, String couponCode,
                        Double amount, String orderId, String balance) {
        this.tradeNo = tradeNo;
        this.subject = subject;
        this.body = body;
        this.couponCode = couponCode;
        this.amount = amount;
        this.orderId = orderId;
        this.balance = balance;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getSubject() {
        return subject == null ? "" : subject;
    }

    public String getBody() {
        return body == null ? "" : body;
    }

    /** 金额（分） */
    public long getAmountInFen() {
        return Math.round(amount * 100);
    }

    public Double getAmount() {
        return amount;
    }

    /** 回调时服务器用来结算的附加信息：订单、代金券、余额部分 */
    public String getAttach() {
        return "o_id:" + orderId + ";code:" + (couponCode == null ? "" : couponCode) + ";balance:" + balance;
    }
}
