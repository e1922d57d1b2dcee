package com.selvifen.passenger.pinche.util;

import org.json.JSONObject;

/**
 * 预支付请求的应答：prepayid 及调起微信支付所需的签名参数（由服务器签好）
 */
class PrepayResult {
    String prepayId;
    String partnerId;
    String nonceStr;
    String timeStamp;
    String sign;
    WechatPay.LocalRetCode retCode = WechatPay.LocalRetCode.ERR_OTHER;

    void parse(String content) {
        try {
            JSONObject json = new JSONObject(content);
            if (json.has("prepayid")) {
                prepayId = json.getString("prepayid");
                partnerId = json.optString("partnerid");
                nonceStr = json.optString("noncestr");
                timeStamp = json.optString("timestamp");
                sign = json.optString("sign");
                retCode = WechatPay.LocalRetCode.ERR_OK;
            } else {
                retCode = WechatPay.LocalRetCode.ERR_JSON;
            }
        } catch (Exception e) {
            retCode = WechatPay.LocalRetCode.ERR_JSON;
        }
    }
}
