/*
 * Lets a driver cancel a ride that has already been paid, giving a reason. initViews binds three
 * reason checkboxes, two fixed reason texts and a free-text input, and attaches their listeners.
 * checkAndSubmit picks the reason and calls submitCancel, which sends ApiClient.cancelOrder with
 * DriverCancelCallback. The activity stays registered with EventBus from onCreate to onDestroy,
 * and any CloseActivityEvent finishes it.
 */
package com.selvifen.driver.pinche;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.event.CloseActivityEvent;
import com.selvifen.api.ApiClient;

import de.greenrobot.event.EventBus;

public class DriverCancelAfterPayedActivity extends BaseActivity {

	private EditText reasonInput;
	private TextView reasonText1, reasonText2;
	CheckBox reasonBox1,reasonBox2,reasonBox3;
	private String className=getClass().getSimpleName();

	private String orderId;
	
	public void submitCancel(String orderId,String reason){
		try{
            // An exception thrown while starting the request is only printed, so the user sees no
            // message for it.
            ApiClient.cancelOrder(orderId,"2", "2", reason,new DriverCancelCallback(this));
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public void initViews(){
		setTitleBar(new DriverCancelCloseListener(this), "取消行程", "确定", new DriverCancelSubmitListener(this));
		
		reasonBox1=(CheckBox)findViewById(R.id.driver_cancel_after_payed_reason_box1);
		reasonBox2=(CheckBox)findViewById(R.id.driver_cancel_after_payed_reason_box2);
		reasonBox3=(CheckBox)findViewById(R.id.driver_cancel_after_payed_reason_box3);
		
		reasonText1=(TextView)findViewById(R.id.driver_cancel_after_payed_reason_text1);
		reasonText2=(TextView)findViewById(R.id.driver_cancel_after_payed_reason_text2);
		
		reasonInput=(EditText)findViewById(R.id.driver_cancel_after_payed_reason_input_text);
		
		reasonBox1.setOnCheckedChangeListener(new DriverCancelCheckOneListener(this));
		reasonBox2.setOnCheckedChangeListener(new DriverCancelCheckTwoListener(this));
		reasonBox3.setOnCheckedChangeListener(new DriverCancelCheckThreeListener(this));
		
		reasonInput.addTextChangedListener(new DriverCancelTextWatcher(this));
	}
	
	public void checkAndSubmit(){
		boolean reasonOne=reasonBox1.isChecked();
		boolean reasonTwo=reasonBox2.isChecked();
		boolean reasonThree=reasonBox3.isChecked();
		
		// With no box checked, nothing is sent and the user is asked to choose a reason.
		if(!reasonOne&&!reasonTwo&&!reasonThree){
			showToast("请选择原因");
		}else{
			String reason;
			// The boxes are tested in the order one, two, three, so if several are ticked the
			// first one wins. With boxes one and three both checked, reasonText1 is sent and the
			// typed text is ignored.
			if(reasonOne){
				reason=reasonText1.getText().toString().trim();
			}else if(reasonTwo){
				reason=reasonText2.getText().toString().trim();
			}else{
				reason=reasonInput.getText().toString().trim();
				// The third choice needs typed text; input made only of spaces trims to empty and
				// is rejected.
				if(TextUtils.isEmpty(reason)){
					showToast("请输入原因");
					return;
				}
			}
			
			submitCancel(orderId, reason);
		}
	}
	
	public void readOrderId(){
		Bundle bundle=getIntent().getExtras();
		orderId=bundle.getString("o_id");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_driver_cancel_pinche_after_payed);
		EventBus.getDefault().register(this);
		
		initViews();
		readOrderId();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
	public void onEvent(CloseActivityEvent event){
		finish();
	}
}
