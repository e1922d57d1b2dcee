/*
 * Collects a typed passenger reason and cancels the order with it. A text watcher follows the
 * input, and the count field with its counter label is shown as typed over 20, starting at 0/20.
 * Like the driver-reason screen, it can post a CloseActivityEvent to close
 * CancelAfterPayedActivity.
 */
package com.selvifen.passenger.pinche;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.api.ApiClient;
import com.selvifen.event.CloseActivityEvent;

import de.greenrobot.event.EventBus;

public class CanclePReasonActivity extends BaseActivity implements View.OnClickListener {
	
	private EditText reasonInput;
	
	private StringBuffer reasonBuffer; 
	
	/**
	 * countText and count are package-private, reachable from the helper classes in this package
	 * such as the text watcher.
	 */
	TextView countText;
	
	private String orderId;
	
	String logTag = getClass().getSimpleName();
	
	int count = 0;
	
	public void initViews(){
		
		super.setTitleBar(new CanclePReasonFinishListener(this),
				"乘客原因", "确认取消", new CanclePReasonSubmitListener(this));
		
		reasonBuffer = new StringBuffer();
		
		reasonInput = (EditText) findViewById(R.id.et_reason_dialogue_select);
		countText = (TextView) findViewById(R.id.tv_reason_count_input);
		// The counter starts from the count field, 0 at this point, so the label first reads 0/20.
		countText.setText(count + "/" +20);
		
		reasonInput.addTextChangedListener(new CanclePReasonWatcher(this));
		
	}
	
	/**
	 * 提交原因
	 */
	public void submit(){
		// The reason is trimmed and sent as-is; submit itself does not check for an empty string.
		String reason = reasonInput.getText().toString().trim();
		try {
			ApiClient.cancelOrder(orderId, "1", "2", reason, new CanclePReasonCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}  
	}
	
	public void postCloseEvent(){
		EventBus.getDefault().post(new CloseActivityEvent());
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_passenger_cancle_pessenger_reson);
		Bundle extras = getIntent().getExtras();
		orderId = extras.getString("o_id");
		initViews();
	}
	
	
}
