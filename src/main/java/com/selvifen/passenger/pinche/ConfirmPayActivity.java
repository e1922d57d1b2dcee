/*
 * Confirms payment of a carpool order. initViews reads the order id, route id and route price from
 * the launching intent, wires the balance box, the three payment radio buttons and the coupon row,
 * then requests the order to pay. setOrder stores the order that applyCoupon and the pay button
 * read, and showOrder displays it and passes its coupon to applyCoupon. applyCoupon derives the
 * shared payAmount field from the route price, the coupon and, when the balance box is ticked, the
 * user's balance. The pay button then dispatches to the balance, Alipay, Baidu or WeChat path, and
 * each third-party path falls back to a balance payment when nothing is left to pay; a WeChat
 * success, by event or by onResp, closes the screen.
 */
package com.selvifen.passenger.pinche;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.event.WechatPayResultEvent;
import com.selvifen.model.AlipayOrderInfo;
import com.selvifen.model.BaiduPayOrderInfo;
import com.selvifen.model.Coupon;
import com.selvifen.model.Order2Pay;
import com.selvifen.model.WechatPayOrderInfo;
import com.selvifen.onsale.activity.OnSaleActivity;
import com.selvifen.passenger.pinche.util.WechatPay;
import com.selvifen.util.AlipayUtil;
import com.selvifen.util.BaiduPayUtil;
import com.selvifen.util.MultiClipleckUtil;

import de.greenrobot.event.EventBus;

public class ConfirmPayActivity extends BaseActivity implements View.OnClickListener, IWXAPIEventHandler {

    /**
     * Used as the log tag in onResp.
     */
    final String tag = this.getClass().getSimpleName();

    /**
     * These three come from the launching intent's extras; routePrice is parsed as a double in
     * applyCoupon, so it must be numeric whenever it is non-empty.
     */
    private String orderId;
    private String routeId;
    private String routePrice;

    private TextView priceView;
    private TextView balanceView;
    TextView payAmountView;
    private CheckBox balanceCheckBox;
    RadioButton alipayRadio;
    RadioButton baiduRadio;
    RadioButton wechatRadio;
    private Button payButton;
    private View couponLayout;

    private TextView hintView;
    private TextView couponView;

    /**
     * Coupon currently chosen, set through setCoupon from the fetched order or from the coupon
     * picker result.
     */
    Coupon coupon;
    private Order2Pay order;
    /**
     * User balance string kept by showOrder; isBalanceSufficient parses it, so it must hold a
     * number before a balance payment is tried.
     */
    private String balance;
    /**
     * Amount still to pay after the coupon and the optional balance deduction; applyCoupon
     * recomputes it and every pay path reads it through getPayAmount. It stays 0 until applyCoupon
     * runs with a non-empty route price.
     */
    private double payAmount = 0;

	/**
	 * Receives the order-to-pay response requested by loadOrderDetail.
	 */
	private final ResultCallback orderToPayCallback = new PayOrderCallback(this);
	
    /**
     * Handler passed to AlipayUtil.pay; its messages are processed by PayResultHandler.
     */
    private final Handler handler = new Handler(new PayResultHandler(this));

	/**
	 * Receives the server response to a balance payment made by payWithBalance.
	 */
	private final ResultCallback payListener = new PayConfirmCallback(this);

    /**
     * Recomputes payAmount from routePrice and the given coupon, and does nothing when routePrice
     * is empty. Coupon types 4 and 92 never go below 1, while other types floor at 0. For example,
     * price 30 with coupon 5 gives 25, and price 30 with coupon 40 gives 1 for type 4 but 0 for
     * other types.
     */
    public void applyCoupon(Coupon coupon) {
        if (!TextUtils.isEmpty(routePrice)) {

            Double routePriceVal = Double.parseDouble(routePrice);
            if (coupon == null) {
                payAmount = routePriceVal;
            } else {
                String couponSource = coupon.getC_source();
                String amountOfCoupon = coupon.getC_money();
                String codeOfCoupon = coupon.getCode();
                String couponType = coupon.getType();

                int payLessAmount = 0;
                try {
                    // The coupon money is truncated to whole units, so 5.8 discounts 5; an
                    // unparseable value leaves the discount at 0.
                    payLessAmount = (int) Double.parseDouble(amountOfCoupon);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (TextUtils.equals(couponType, "4") || TextUtils.equals(couponType, "92")) {
                    // the fee is at least 1 even when the amount of coupon is greater
                    // than the route price
                    if (routePriceVal <= payLessAmount) {
                        payAmount = 1;
                    }
                    if (routePriceVal > payLessAmount) {
                        payAmount = routePriceVal - payLessAmount;
                    }
                } else {
                    payAmount = routePriceVal - payLessAmount;
                    if (payAmount < 0)
                        payAmount = 0;
                }

                // The coupon code is also kept as the tag of the amount view, though the pay
                // button reads the code from couponView's tag.
                payAmountView.setTag(codeOfCoupon);

            }

            // The balance deduction and the displayed amount both need a stored order; without
            // one, payAmount is updated but the view keeps its old text.
            Order2Pay order = getOrder();
            if (order != null) {
                String balance = order.getU_balance();
                double balanceVal = 0D;
                try {
                    balanceVal = Double.parseDouble(balance);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // With the balance box ticked, the balance is taken off after the coupon: balance
                // 10 against 25 leaves 15, and balance 30 leaves 0. An unparseable balance counts
                // as 0.
                if (balanceCheckBox.isChecked()) {
                    if (balanceVal >= payAmount) {
                        payAmount = 0;
                    } else {
                        payAmount = payAmount - balanceVal;
                    }
                }

                payAmountView.setText(payAmount + "元");
            }

        }
    }

    /**
     * Shows the route price and balance, stores the order's coupon and applies it; with a null
     * coupon, payAmount falls back to the plain route price, less the balance if the box is
     * ticked.
     */
    public void showOrder(Order2Pay order) {
        Coupon coupon = order.getCoupon();
        balance = order.getU_balance();

        priceView.setText(routePrice + "元");

        balanceView.setText("我的余额 :" + balance + "元");

        setCoupon(coupon);

        if (coupon != null) {
            String amountOfCoupon = coupon.getC_money();
            couponView.setText(amountOfCoupon + "元优惠券");
            couponView.setTag(coupon.getCode());

            applyCoupon(coupon);

        } else {
            applyCoupon((Coupon) null);
        }

    }

    /**
     * Pays the whole order from the balance; when payAmount exceeds the balance it returns without
     * a request or any message. Exceptions from the request are only logged.
     */
    public void payWithBalance(String orderId, String couponCode) {

        if (!isBalanceSufficient())
            return;
        try {
            ApiClient.payOrder(orderId, couponCode, payListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the balance path when payAmount is 0 or less; otherwise builds an Alipay order carrying
     * payAmount and hands it to AlipayUtil with the shared handler. The first argument is the id
     * used by the balance fallback and is passed sixth into the order info.
     */
    public void payAlipay(String id, String orderId, String couponCode, String shouldPayAmount) {
		// amount equals zero means pay with balance, instead pay with alipay
        if (getPayAmount() <= 0) {
            payWithBalance(id, couponCode);
        } else {
			// in case of amount is not zero
			AlipayOrderInfo order = new AlipayOrderInfo(orderId, null, null, couponCode,
                    getPayAmount(), id, shouldPayAmount);
			AlipayUtil.pay(handler, this, order);
		}
	}

	public void setCoupon(Coupon coupon) {
		this.coupon = coupon;
	}

	public void setOrder(Order2Pay order) {
		this.order = order;
	}

    /**
     * Same dispatch as payAlipay, but builds a WeChat order; WeChat outcomes are handled in
     * onEvent and onResp.
     */
    public void payWechat(String id, String orderId, String couponCode, String shouldPayAmount) {
		// amount equals zero means pay with balance, instead pay with wechat
        if (getPayAmount() <= 0) {
            payWithBalance(id, couponCode);
        } else {
			// in case of amount is not zero
            WechatPayOrderInfo order = new WechatPayOrderInfo(orderId, null, null, couponCode,
                    getPayAmount(), id, shouldPayAmount);
			WechatPay wechatPay = new WechatPay(this, order);
			wechatPay.pay();
		}

    }

    /**
     * Same dispatch as payAlipay, with the outcome going to a ConfirmPayResultCallback; a
     * NameNotFoundException from BaiduPayUtil is only logged, so no payment starts and the user
     * sees no message.
     */
    public void payBaidu(String id, String orderId, String couponCode, String shouldPayAmount) {
		// amount equals zero means pay with balance, instead pay with baidu
        if (getPayAmount() <= 0) {
            payWithBalance(id, couponCode);
        } else {

			// in case of amount is not zero
            BaiduPayOrderInfo order = new BaiduPayOrderInfo(orderId, null, null, couponCode,
                    getPayAmount(), id, shouldPayAmount);

            try {
                BaiduPayUtil.pay(this, order, new ConfirmPayResultCallback(this));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Must run after setContentView. The intent extras must be present because the bundle is used
     * without a null check; the order load is started last, once all views are bound.
     */
    public void initViews() {
        setTitleBar(new ConfirmPayFinishListener(this), "待支付", null, null);

        {
            Bundle bundle = getIntent().getExtras();

			this.orderId = bundle.getString("o_id");
			this.routeId = bundle.getString("r_id");
            this.routePrice = bundle.getString("rout_price");

        }

        couponLayout = findViewById(R.id.layout_price_confirm_coupon);
        priceView = (TextView) findViewById(R.id.textViewUnitPrice);
        balanceView = (TextView) findViewById(R.id.textViewMyBalance);
        payAmountView = (TextView) findViewById(R.id.textViewPayAmount);
        hintView = (TextView) findViewById(R.id.textview_price_confirm_hint);
        couponView = (TextView) findViewById(R.id.textViewCoupon);

        couponLayout.setOnClickListener(this);

        balanceCheckBox = (CheckBox) findViewById(R.id.checkboxBalance);
        alipayRadio = (RadioButton) findViewById(R.id.radiobuttonAlipayBalance);
        baiduRadio = (RadioButton) findViewById(R.id.radiobuttonBaiduBalance);
        wechatRadio = (RadioButton) findViewById(R.id.radiobuttonWechatBalance);

        // Ticking the balance box and switching the payment method are handled by these listener
        // classes.
        balanceCheckBox.setOnCheckedChangeListener(new ConfirmPayCouponListener(this));
        alipayRadio.setOnCheckedChangeListener(new ConfirmPayAlipayCheckListener(this));
        baiduRadio.setOnCheckedChangeListener(new ConfirmPayBaiduCheckListener(this));
        wechatRadio.setOnCheckedChangeListener(new ConfirmPayWechatCheckListener(this));

        payButton = (Button) findViewById(R.id.buttonConfirmPay);
        payButton.setOnClickListener(this);

        loadOrderDetail();
    }

    /**
     * True when payAmount does not exceed the parsed balance, so a payAmount of 0 passes for any
     * non-negative balance.
     */
    public boolean isBalanceSufficient() {
        Double pay = getPayAmount();
        double balanceVal = Double.parseDouble(balance);
        if (getPayAmount() <= balanceVal)
            return true;

        return false;
    }

    public Double getPayAmount() {
        return payAmount;
    }

    /**
     * Shows a progress message and requests the order to pay; the response goes to
     * orderToPayCallback.
     */
    public void loadOrderDetail() {
        showProgress("加载中...");
        ApiClient.getOrderToPay(orderToPayCallback);
    }

    /**
     * The coupon picker is started with request code 100, and its result is applied only when the
     * result code equals the request code. In that case the extras must carry a non-null Coupon
     * under key_coupon.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == resultCode) {
            Bundle bundle = data.getExtras();
            Coupon coupon = (Coupon) bundle.get("key_coupon");
            setCoupon(coupon);
            String amountOfCoupon = coupon.getC_money();
            couponView.setText(amountOfCoupon + "元优惠券");
            couponView.setTag(coupon.getCode());

            applyCoupon(coupon);

        }

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
	public void onClick(View v) {
		// Quick repeated taps are dropped before any navigation or payment starts.
		if (MultiClipleckUtil.isMultipleClick())
			return;

		switch (v.getId()) {
            case R.id.layout_price_confirm_coupon:
                Bundle bundle = new Bundle();
                bundle.putString("from", "ConfirmPayActivity");

                Intent intent = new Intent(this, OnSaleActivity.class);
                intent.putExtras(bundle);

                // Request code 100 is compared against the result code in onActivityResult.
                startActivityForResult(intent, 100);

                break;
            case R.id.buttonConfirmPay: {
                String couponCode = null;
                Order2Pay order = getOrder();
                if (order != null) {
                    // The order's ali_id goes in as the second argument of each pay method, and
                    // the activity's orderId goes in first as the id that the balance fallback
                    // uses.
                    String id = order.getAli_id();
                    // With the balance ticked, shouldPayAmount carries the user's balance string;
                    // without it, every method gets "0".
                    String shouldPayAmount = order.getU_balance();
                    if (couponView.getTag() != null) {
                        couponCode = (String) couponView.getTag();
                    }

                    Double payAmount = getPayAmount();
                    if (balanceCheckBox.isChecked()) {// 余额已抵扣

                        // 如果需要支付的金额为0, 直接使用余额支付
                        if (payAmount <= 0) {
                            payWithBalance(orderId, couponCode);
                            return;
                        }

                        // If no payment radio button is checked, the tap does nothing.
                        if (alipayRadio.isChecked()) {

                            payAlipay(orderId + "", id, couponCode, shouldPayAmount);

                        } else if (baiduRadio.isChecked()) {

                            payBaidu(orderId + "", id, couponCode, shouldPayAmount);

                        } else if (wechatRadio.isChecked()) {

                            payWechat(orderId + "", id, couponCode, shouldPayAmount);
                        }
                    } else {

                        // Here payAmount is only coupon-adjusted; if it is 0, the chosen method's
                        // own fallback still pays by balance.
                        if (alipayRadio.isChecked()) {

                            payAlipay(orderId + "", id, couponCode, "0");

                        } else if (baiduRadio.isChecked()) {

                            payBaidu(orderId + "", id, couponCode, "0");

                        } else if (wechatRadio.isChecked()) {

                            payWechat(orderId + "", id, couponCode, "0");
                        }
                    }

                }
                break;
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.route_price_confirm2);

        // Registered before initViews so WeChat result events reach onEvent; unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

    }

    /**
     * EventBus delivers WeChat payment results here; a success closes the screen, while a failure
     * only shows a toast.
     */
    public void onEvent(WechatPayResultEvent event) {

        if (event.isSuccess()) {
            showToast("支付成功");
            finish();
        } else {
            showToast("支付失败");
        }

    }

    @Override
    public void onReq(BaseReq req) {

	}

    /**
	 * 微信支付回调方法
	 */
	@Override
	public void onResp(BaseResp resp) {

		Log.d(tag, "onPayFinish, errCode = " + resp.errCode);

		// Only pay responses are handled: errCode 0 closes the screen, and any other code shows
		// errStr.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

			int errCode = resp.errCode;
			String errStr = resp.errStr;

            if (errCode == 0) {
                showToast("支付成功");
                finish();

            } else {
                showToast("支付失败： " + errStr);
            }

        }

    }

    /**
     * Returns the order stored by setOrder, or null before one has been stored.
     */
    public Order2Pay getOrder() {
        return order;
    }

}
