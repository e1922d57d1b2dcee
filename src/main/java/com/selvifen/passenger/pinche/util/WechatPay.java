package com.selvifen.passenger.pinche.util;

import android.content.Context;
import android.util.Log;

import com.selvifen.SelviFenApplication;
import com.selvifen.config.ApiUrls;
import com.selvifen.model.WechatPayOrderInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付：先由本应用的服务器生成预支付单（PrepayTask），再用微信 SDK 调起付款，
 * 付款结果由微信回调 IWXAPIEventHandler.onResp
 */
public class WechatPay {

    /** 微信开放平台分配给本应用的 AppID（反编译的代码中没有，待填） */
    static final String APP_ID = "YOUR_WECHAT_APP_ID";

    enum LocalRetCode {
        ERR_OK, ERR_HTTP, ERR_JSON, ERR_OTHER
    }

    final Context context;
    final WechatPayOrderInfo orderInfo;
    private final IWXAPI api;

    public WechatPay(Context context, WechatPayOrderInfo orderInfo) {
        this.context = context;
        this.orderInfo = orderInfo;
        this.api = WXAPIFactory.createWXAPI(context, APP_ID);
    }

    public void pay() {
        api.registerApp(APP_ID);
        // 预支付单由本应用的服务器向微信申请，凭登录会话
        new PrepayTask(this, SelviFenApplication.getInstance().loadUser().getSessionId()).execute();
    }

    String getPrepayJson(WechatPayOrderInfo orderInfo) {
        JSONObject json = new JSONObject();
        try {
            json.put("appid", APP_ID);
            json.put("out_trade_no", orderInfo.getTradeNo());
            json.put("body", orderInfo.getSubject());
            json.put("total_fee", orderInfo.getAmountInFen());
            json.put("notify_url", ApiUrls.tenpayCallbackUrl);
            json.put("attach", orderInfo.getAttach());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    void genPayNow(PrepayResult result) {
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = result.partnerId;
        req.prepayId = result.prepayId;
        req.nonceStr = result.nonceStr;
        req.timeStamp = result.timeStamp;
        req.packageValue = "Sign=WXPay";
        req.sign = result.sign;
        boolean sent = api.sendReq(req);
        Log.d("WechatPay", "genPayNow, sendReq = " + sent);
    }
}
