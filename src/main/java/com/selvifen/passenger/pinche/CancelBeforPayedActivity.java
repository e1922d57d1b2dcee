/*
 * Lets a passenger cancel a carpool order before payment by choosing one of four reasons, the last
 * being free text. The title bar's confirm action calls submit, which picks the reason and sends
 * it with the refund id from the launch extras. The reply goes to a single
 * CancelBeforPayedCallback created with the activity and reused for every request.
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
import com.selvifen.api.ResultCallback;

/**
 * 拼车取消预支付界面
 *
 */
public class CancelBeforPayedActivity extends BaseActivity {
	
	/**
	 * The check boxes are package-private, reachable from the listener classes in this package.
	 */
	CheckBox reasonCheckBox1;
	CheckBox reasonCheckBox2;
	CheckBox reasonCheckBox3;
	CheckBox reasonCheckBox4;

	private TextView reasonText1;
	private TextView reasonText2;
	private TextView reasonText3;

	private EditText reasonInput;
	
	private String refundId;
	
	String logTag = getClass().getSimpleName();
	
	/**
	 * One callback instance serves every submit on this screen.
	 */
	private ResultCallback callback = new CancelBeforPayedCallback(this);


	/**
	 * @param refundId 订单 id
	 * @param reason 取消原因
	 */
	private void submitCancel(String refundId, String reason) {
		try {
			// A loading indicator is shown before the request; hiding it is left to the request's
			// callback.
			showLoading();
			ApiClient.cancelRoute(refundId, reason, callback);
		} catch (Exception e) {	
			e.printStackTrace();
		} 
	}

	public void initViews() {

		super.setTitleBar(new CancelBeforPayedFinishListener(this),
				"取消", "确定", new CancelBeforPayedSubmitListener(this));

		reasonCheckBox1 = (CheckBox) findViewById(R.id.checkbox_1);
		reasonCheckBox2 = (CheckBox) findViewById(R.id.checkbox_2);
		reasonCheckBox3 = (CheckBox) findViewById(R.id.checkbox_3);
		reasonCheckBox4 = (CheckBox) findViewById(R.id.checkbox_4);
		reasonText1 = (TextView) findViewById(R.id.tv_reason_1);
		reasonText2 = (TextView) findViewById(R.id.tv_reason_2);
		reasonText3 = (TextView) findViewById(R.id.tv_reason_3);
		// The free-text field uses the id et_input_input, unlike the id used by the paid-order
		// cancel screen.
		reasonInput = (EditText) findViewById(R.id.et_input_input);

		reasonCheckBox1.setOnCheckedChangeListener(new CancelBeforPayedReasonOneListener(this));
		reasonCheckBox2.setOnCheckedChangeListener(new CancelBeforPayedReasonTwoListener(this));
		reasonCheckBox3.setOnCheckedChangeListener(new CancelBeforPayedReasonThreeListener(this));
		reasonCheckBox4.setOnCheckedChangeListener(new CancelBeforPayedReasonFourListener(this));

		reasonInput.addTextChangedListener(new ReasonInputWatcher(this));

	}
	
	public void readRefundId(){
		Bundle extras = getIntent().getExtras();
		// The refund id comes from the "r_id" launch extra and is sent as the first argument of
		// cancelRoute.
		refundId = extras.getString("r_id");
	}

	public void submit(){
		String reason;
		boolean checked1 = reasonCheckBox1.isChecked();
		boolean checked2 = reasonCheckBox2.isChecked();
		boolean checked3 = reasonCheckBox3.isChecked();
		boolean checked4 = reasonCheckBox4.isChecked();

		// With no box checked nothing is sent and the user is asked to choose a reason.
		if (!checked1 && !checked2 && !checked3 && !checked4) {
			showToast("请选择原因");
			return;
		}

		// The first checked box in order 1 to 4 decides the reason, so the typed text is used only
		// when none of the first three is checked.
		if (checked1) {
			reason = reasonText1.getText().toString().trim();
		} else if (checked2) {
			reason = reasonText2.getText().toString().trim();
		} else if(checked3){
			reason = reasonText3.getText().toString().trim();
		}else {
			// The typed reason must be non-empty after trimming, otherwise the user is prompted
			// and nothing is sent.
			reason = reasonInput.getText().toString().trim();
			if (TextUtils.isEmpty(reason)) {
				showToast("请输入原因");
				return;
			}
		}
		submitCancel(refundId, reason);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cancel_before_payed);
		initViews();
		readRefundId();
	}
}
