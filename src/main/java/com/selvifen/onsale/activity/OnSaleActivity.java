/*
 * Lists the user's current coupons, lets them redeem a code and opens the coupon rules page.
 * onCreate binds the views and then requests the list at once. The replies to both network calls
 * are handled by the two long-lived callback objects, which write back into this activity's
 * package-private view fields. A successful redeem triggers loadCoupons again, so the list
 * refreshes without leaving the screen.
 */
package com.selvifen.onsale.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.adapter.CouponListAdapter;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.activity.WebActivity;

/**
 * 优惠券
 *
 */
public class OnSaleActivity extends BaseActivity implements View.OnClickListener{
	
	protected static final String logTag = OnSaleActivity.class.getName();

	private EditText codeInput;

	private TextView exchangeButton;

	/**
	 * The three fields below are package-private because CouponListCallback replaces the adapter
	 * and toggles the list and empty views directly.
	 */
	TextView emptyView;

	CouponListAdapter adapter;

	ListView listView;
	
	/**
	 * Both callbacks are created once per activity and reused for every request, each holding a
	 * reference to this activity.
	 */
	private ResultCallback exchangeCallback = new ExchangeCallback(this);
	private ResultCallback couponListCallback = new CouponListCallback(this);

	public void initViews() {
		// The title bar's right action opens the past-coupons screen through
		// OnSaleLastClickListener.
		super.setTitleBar(new FinishActivityListener(this), "我的优惠劵", "已往优惠券", new OnSaleLastClickListener(this));

		emptyView = (TextView) findViewById(R.id.tv_empty);
		codeInput = (EditText) findViewById(R.id.et_code_input);
		exchangeButton = (TextView) findViewById(R.id.tv_button_exchange);
		listView = (ListView) findViewById(R.id.list);

		exchangeButton.setOnClickListener(this);
		listView.setOnItemClickListener(new CouponSelectListener(this));
		findViewById(R.id.tv_button_coupon_rule).setOnClickListener(this);

	}

	public void loadCoupons() {
		ApiClient.getCouponList(couponListCallback);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_button_exchange:
			// The code is trimmed first, so input made only of spaces counts as empty and no
			// request is sent.
			String code = codeInput.getText().toString().trim();
			if (TextUtils.isEmpty(code)) {
				Toast.makeText(OnSaleActivity.this, "请输入兑换码", Toast.LENGTH_SHORT).show();
				return;
			}
			try {
				ApiClient.addCoupon(code, exchangeCallback);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.tv_button_coupon_rule:
			// The rules page is shown in the shared WebActivity, which reads its title and address
			// from the "title" and "url" extras.
			Intent intent = new Intent(this, WebActivity.class);
			intent.putExtra("title", "优惠券使用规则");
			intent.putExtra("url",
					"http://www.carpool.example/protocol_yhq.html");
			startActivity(intent);
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_on_sale_main);
		initViews();
		// Loading must come after initViews, because the response handler writes into the views
		// bound there.
		loadCoupons();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
