/*
 * Driver-side screen showing whether the passenger and the driver have each evaluated the order.
 * Every onResume replaces the header fragment with a new instance for rId. When the order arrives
 * in onDetailLoaded, the title is set, and each label whose score is not "0" is restyled and
 * tagged. onClick uses those tags to choose between the result screen and the evaluation screen,
 * and two tip events reload the order for a matching rId.
 */
package com.selvifen.driver.pinche;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.chat.event.ChatEvent;
import com.selvifen.driver.pinche.fragment.OrderDetailLoadedListener;
import com.selvifen.driver.pinche.fragment.PassengerHeadAndRouteInfoFragment;
import com.selvifen.model.OrderDetail;
import com.selvifen.tipevent.DriverPincheTakenTipRefreshEvent;
import com.selvifen.tipevent.PincheTakenTipAlertEvent;
import com.selvifen.util.StringUtil;
import com.selvifen.util.DateUtil;

import de.greenrobot.event.EventBus;

/**
 * 车主端查看乘客与本人评价状态的界面
 */
public class EvaluateBothInDriverActiivity extends BaseActivity implements View.OnClickListener, OrderDetailLoadedListener {

	/**
	 * Read from the intent in initViews; oId is overwritten by each loaded order.
	 */
	private String oId;
	private String rId;
	private PassengerHeadAndRouteInfoFragment headFragment;
	private OrderDetail orderDetail;
	/**
	 * A non-null tag on these labels means evaluated; within this class only applyEvaluateScores
	 * sets it.
	 */
	private TextView passengerEvalView;
	private TextView driverEvalView;

	@Override
	public void onDetailLoaded(OrderDetail result) {
		if (result != null) {
			setOrderDetail(result);
			oId = result.getO_id() + "";
			String startOffTime = result.getP_r_start_off_time();
			setTitleBar(new EvaluateBothFinishListener(this), DateUtil.getDateDescription(startOffTime), null, null);
			applyEvaluateScores(result);
		}
	}

	/**
	 * Any score not equal to "0", null included, restyles and tags its label. Tags are never
	 * cleared here, so a later "0" leaves a label marked.
	 */
	public void applyEvaluateScores(OrderDetail result) {
		String o_passenger_evaluate_score = result.getO_p_evaluate_score();
		String o_driver_evaluate_score = result.getO_d_evaluate_score();
		if (!TextUtils.equals(o_passenger_evaluate_score, "0")) {
			passengerEvalView.setText("乘客已评");
			passengerEvalView.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_rect_white_round_2px_checked));
			passengerEvalView.setTextColor(getResources().getColor(R.color.sub_theme_color));
			passengerEvalView.setTag(true);
		}
		if (!TextUtils.equals(o_driver_evaluate_score, "0")) {
			driverEvalView.setText("您已评价");
			driverEvalView.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_rect_white_round_2px_checked));
			driverEvalView.setTextColor(getResources().getColor(R.color.sub_theme_color));
			driverEvalView.setTag(true);
		}
	}


	/**
	 * Called on every resume, so a fresh header instance replaces the previous one each time, and
	 * headFragment always refers to the latest.
	 */
	public void loadHeadFragment(String rId) {
		headFragment = PassengerHeadAndRouteInfoFragment.newInstance(rId);
		headFragment.setOrderInfo(this);
		android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.head_fragment, headFragment);
		transaction.commit();
	}


	public void setOrderDetail(OrderDetail orderDetail) {
		this.orderDetail = orderDetail;
	}

	/**
	 * Needs intent extras and the inflated layout, so it runs after setContentView.
	 */
	public void initViews() {
		Bundle b = getIntent().getExtras();
		oId = b.getString("o_id");
		rId = b.getString("r_id");
		passengerEvalView = (TextView) findViewById(R.id.tv_passenger_evalute);
		driverEvalView = (TextView) findViewById(R.id.tv_mine_evalute);

		passengerEvalView.setOnClickListener(this);
		driverEvalView.setOnClickListener(this);


	}

	public OrderDetail getOrderDetail() {
		return orderDetail;
	}

	/**
	 * Passenger label: a tagged view opens the result screen with evaluate_result 1, an untagged
	 * one only shows a toast. Own label: a tagged view opens the result screen with
	 * evaluate_result 2, an untagged one opens the evaluation screen with evaluate_target 1.
	 * Launches use plain startActivity, so no result comes back.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = null;
		Bundle bundle = new Bundle();
		bundle.putSerializable("order_detail", getOrderDetail());
		bundle.putString("o_id", oId);
		bundle.putString("r_id", rId);
		bundle.putString("from", "EvaluateBothInDriverActiivity");
		switch (v.getId()) {
			case R.id.tv_passenger_evalute: {
				if (passengerEvalView.getTag() != null) {
					intent = new Intent(this, EvaluateResultInDriverActivity.class);
					bundle.putInt("evaluate_result", 1);
					intent.putExtras(bundle);

				} else {
					showToast("乘客还未评价");
				}

			}
			break;
			case R.id.tv_mine_evalute: {

				if (driverEvalView.getTag() != null) {
					intent = new Intent(this, EvaluateResultInDriverActivity.class);
					bundle.putInt("evaluate_result", 2);
					intent.putExtras(bundle);

				} else {
					intent = new Intent(this, EvaluateDriverOrPassengerActivity.class);
					bundle.putInt("evaluate_target", 1);
					intent.putExtras(bundle);
				}

			}
			break;
		}
		if (null != intent) {
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_passenger_common);
		EventBus.getDefault().register(this);
		initViews();
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	public void onEvent(ChatEvent event) {
        if (headFragment != null){
            headFragment.refreshBadge();
        }
	}

	/**
	 * Reloads only when the event bundle matches rId.
	 */
	public void onEvent(PincheTakenTipAlertEvent event) {
		if (StringUtil.isEqual(event.getBundle(), rId)) {
			headFragment.loadOrderDetail(rId);
		}
	}
	public void onEvent(DriverPincheTakenTipRefreshEvent event) {
		if (StringUtil.isEqual(event.getBundle(), rId)) {
			headFragment.loadOrderDetail(rId);
		}
	}


	@Override
	protected void onResume() {
		super.onResume();
		loadHeadFragment(rId);
	}

}
