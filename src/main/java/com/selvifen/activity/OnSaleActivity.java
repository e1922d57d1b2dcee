/*
 * Lists the user's unused coupons, lets the user redeem an exchange code, and opens the usage
 * rules in a WebActivity. The list is requested from ApiClient right after the views are set up.
 * Results of both the list request and a redemption come back through callback objects built once
 * per activity.
 */
package com.selvifen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selvifen.R;
import com.selvifen.adapter.CouponListAdapter;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.activity.WebActivity;

/**
 * 我的优惠券: 未使用优惠券列表，使用兑换码，查看使用规则
 */
public class OnSaleActivity extends BaseActivity implements OnClickListener {

	protected static final String TAG = OnSaleActivity.class.getName();
	TextView titleView;
	private EditText codeInput;
	private TextView exchangeButton;
	ListView couponList;
	CouponListAdapter couponAdapter;

	/**
	 * Both callbacks are created with the activity instance and reused for every request it makes.
	 */
	private ResultCallback exchangeCallback = new OnSaleExchangeCallback(this);

	private ResultCallback couponListCallback = new OnSaleCouponLoadCallback(
			this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_onsale);
		initViews();
		requestCoupons();
	}

	public void initViews() {
		setTitleBar(new OnSaleFinishAction(this), "我的优惠劵", "已往优惠券", new OnSaleLastOpenAction(this));
		titleView = (TextView) findViewById(R.id.vv_title_text);
		codeInput = (EditText) findViewById(R.id.et_exchange_code);
		exchangeButton = (TextView) findViewById(R.id.tv_award_exchange);
		couponList = (ListView) findViewById(R.id.lv_onsale);

		exchangeButton.setOnClickListener(this);

		couponList.setOnItemClickListener(new OnSaleCouponPickListener(this));

		findViewById(R.id.tv_rules).setOnClickListener(this);
	}

	public void requestCoupons() {
		ApiClient.getCouponList(couponListCallback);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_rules: {
			Intent intent = new Intent(this, WebActivity.class);
			intent.putExtra("title", "优惠券使用规则");
			intent.putExtra("url",
					"http://www.carpool.example/protocol_yhq.html");
			startActivity(intent);
			break;
		}
		case R.id.tv_award_exchange: {
			// The code is trimmed first, so input made only of spaces counts as empty and shows
			// the prompt instead of calling addCoupon.
			String code = codeInput.getText().toString().trim();
			if (TextUtils.isEmpty(code)) {
				// 提醒用户输入兑换码
				Toast.makeText(this, "请输入兑换码", Toast.LENGTH_SHORT).show();
			} else {
				// 调用接口，提交兑换码
				try {
					ApiClient.addCoupon(code, exchangeCallback);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
