/*
 * Confirms cancelling an order for a driver-side reason: the title bar's confirm action sends the
 * cancel request with no reason text. postCloseEvent lets this screen close
 * CancelAfterPayedActivity through the default EventBus.
 */
package com.selvifen.passenger.pinche;

import android.os.Bundle;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.api.ApiClient;
import com.selvifen.event.CloseActivityEvent;

import de.greenrobot.event.EventBus;

public class CancleDRessonActivity extends BaseActivity {

	private String orderId;

	String logTag = "CancleDRessonActivity";

	public void initViews() {
		super.setTitleBar(new CancleDRessonFinishListener(this),
				"车主原因", "确认取消", new CancleDRessonSubmitListener(this));

	}

	/**
	 * 提交原因
	 */
	public void submit() {
		try {
			// The reason argument is null because this screen has no reason input; the reply is
			// handled by CancleDRessonCallback.
			ApiClient.cancelOrder(orderId, "1", "2", null, new CancleDRessonCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	
	public void postCloseEvent(){
		// Any registered subscriber, such as CancelAfterPayedActivity, finishes itself on
		// receiving this event.
		EventBus.getDefault().post(new CloseActivityEvent());
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_passenger_cancle_driver_reson);
		Bundle extras = getIntent().getExtras();
		// The order id is read from the "o_id" extra before initViews, so it is set before the
		// confirm action can call submit.
		orderId = extras.getString("o_id");
		initViews();
	}

}
