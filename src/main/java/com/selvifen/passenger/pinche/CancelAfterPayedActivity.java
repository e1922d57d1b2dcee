/*
 * Lets a passenger cancel a paid order by picking one of three reasons, the last being free text.
 * The title bar's confirm action calls submitReason, which picks the reason and sends the cancel
 * request with the order id read from the launch extras. The activity is registered on the default
 * EventBus for its whole lifetime, so a CloseActivityEvent posted by the driver-reason or
 * passenger-reason screens closes it too.
 */
package com.selvifen.passenger.pinche;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.api.ApiClient;
import com.selvifen.event.CloseActivityEvent;
import com.selvifen.util.DialogUtil;

import de.greenrobot.event.EventBus;

/**
 * 乘客端取消用车界面
 */
public class CancelAfterPayedActivity extends BaseActivity {

	CheckBox reasonCheckBox1;

	CheckBox reasonCheckBox2;

	CheckBox reasonCheckBox3;

	private TextView reasonText1;

	private TextView reasonText2;

	private EditText reasonInput;

	private String orderId;

	private String logTag = getClass().getSimpleName();
	
	/***
	 * 乘客取消订单
	 * @param oId 订单id
	 * @param reason 取消原因
	 */
	public void submitCancel(String oId, String reason) {
		try {
			// The reply is handled by CancelAfterPayedCallback; errors raised while sending are
			// only printed, and the user gets no message.
			ApiClient.cancelPaidOrder(oId, reason, "2", new CancelAfterPayedCallback(this));
		} catch (Exception e) {	
			e.printStackTrace();
		} 
	}

	public void initViews() {

		super.setTitleBar(new CancelPayedFinishListener(this),
				"取消", "确定", new CancelAfterPayedSubmitListener(this));

		reasonCheckBox1 = (CheckBox) findViewById(R.id.checkbox_1);
		reasonCheckBox2 = (CheckBox) findViewById(R.id.checkbox_2);
		reasonCheckBox3 = (CheckBox) findViewById(R.id.checkbox_3);
		reasonText1 = (TextView) findViewById(R.id.tv_reason_1);
		reasonText2 = (TextView) findViewById(R.id.tv_reason_2);
		reasonInput = (EditText) findViewById(R.id.et_reason_input);

		reasonCheckBox1.setOnCheckedChangeListener(new CancelAfterPayedFirstCheckListener(this));
		reasonCheckBox2.setOnCheckedChangeListener(new CancelAfterPayedSecondCheckListener(this));
		reasonCheckBox3.setOnCheckedChangeListener(new CancelAfterPayedThirdCheckListener(this));

		reasonInput.addTextChangedListener(new CancelAfterPayedReasonWatcher(this));

	}

	public void submitReason() {
		String reason;
		boolean checked1 = reasonCheckBox1.isChecked();
		boolean checked2 = reasonCheckBox2.isChecked();
		boolean checked3 = reasonCheckBox3.isChecked();

		// At least one box must be checked; with none, the user is asked to choose a reason and
		// nothing is sent.
		if (!checked1 && !checked2 && !checked3) {
			showToast("请选择原因");
			return;
		}

		// Boxes are checked in order and the first checked one wins, e.g. with boxes 1 and 3 both
		// checked the reason is the first label and the text field is ignored.
		if (checked1) {
			reason = reasonText1.getText().toString().trim();
		} else if (checked2) {
			reason = reasonText2.getText().toString().trim();
		} else {
			// The third box means a typed reason, so it must be non-empty after trimming before
			// the request is sent.
			reason = reasonInput.getText().toString().trim();
			if (TextUtils.isEmpty(reason)) {
				showToast("请输入原因");
				return;
			}
		}
		submitCancel(orderId, reason);
	}

	public void readOrderId() {
		Bundle extras = getIntent().getExtras();
		// orderId is filled at the end of onCreate and is what submitReason later sends.
		orderId = extras.getString("o_id");
	}

	public void showOldVersionDialog() {
		DialogUtil
				.showConfirmDialog(this,
						"提示",
						"亲，车主用的是老版本app, 没有“同意”功能， 我们会督促车主去升级的。\n请先拔打电话联系阿明吧。",
						"呼叫阿明", "关闭", new CancelAfterPayedDialogListener(this));

	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_passenger_cancel_ongoing_1);
		// Registration in onCreate is matched by the unregister in onDestroy, so onEvent can only
		// fire while the activity exists.
		EventBus.getDefault().register(this);
		initViews();
		readOrderId();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * EventBus calls this method for each CloseActivityEvent, such as the one posted by
	 * CancleDRessonActivity.postCloseEvent.
	 */
	public void onEvent(CloseActivityEvent event){
		finish();
	}

}
