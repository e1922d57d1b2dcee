/*
 * Lets a driver accept a passenger's ride invitation. initViews reads the "o_id" and "r_id" extras
 * and hosts PassengerHeadAndRouteInfoFragment, registering this activity as its
 * OrderDetailLoadedListener. When the detail arrives, onDetailLoaded retitles the screen with the
 * departure time and passes the order status to JumpUtil.driverJumpTarget. Tapping the confirm
 * text calls requestAccept, which sends ApiClient.addOrder with DriverAcceptCallback. Between
 * onCreate and onDestroy, EventBus delivers ChatEvent and NewPincheRedTipRefreshEvent to the
 * onEvent methods, and both reload the fragment.
 */
package com.selvifen.driver.pinche;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.SelviFenApplication;
import com.selvifen.activity.BaseActivity;
import com.selvifen.tipevent.NewPincheRedTipRefreshEvent;
import com.selvifen.chat.event.ChatEvent;
import com.selvifen.driver.pinche.fragment.OrderDetailLoadedListener;
import com.selvifen.driver.pinche.fragment.PassengerHeadAndRouteInfoFragment;
import com.selvifen.model.OrderDetail;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.util.MultiClipleckUtil;
import com.selvifen.util.LogUtil2;
import com.selvifen.util.JumpUtil;
import com.selvifen.util.StringUtil;
import com.selvifen.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public class DriverAcceptPincheActivity extends BaseActivity implements View.OnClickListener,
		OrderDetailLoadedListener {
	
	final String className=getClass().getSimpleName();
	
	String userId; 
	String orderId;
	
	private PassengerHeadAndRouteInfoFragment headFragment;
	
	@Override
	public void onDetailLoaded(OrderDetail data) {
		if(data!=null){
			
			LogUtil2.log(className, "receive orderDetail "+"来自： "+className);
			
			orderId=data.getO_id()+"";
			if(TextUtils.isEmpty(orderId)){
				userId=data.getU_id();
			}
			
			//标题为出发时间
			String timestr=data.getP_r_start_off_time();
			setTitleBar(new DriverAcceptBackListener(this), DateUtil.getDateDescription(timestr), null, null);
			
			String pStatus=data.getO_status();
			
			// The bundle handed to JumpUtil carries the current order and user ids under the same
			// "o_id" and "r_id" keys this screen reads from its intent.
			Bundle b=new Bundle();
			b.putString("o_id", orderId);
			b.putString("r_id", userId);
			
			List<String> nowStatus=new ArrayList<String>();
			nowStatus.add("0");
			
			JumpUtil.driverJumpTarget(getActivity(), nowStatus, pStatus, b);
		}
	}
	
	public void initViews(){
		Bundle bundle=getIntent().getExtras();
		orderId=bundle.getString("o_id");
		userId=bundle.getString("r_id");
		
		setTitleBar(new DriverAcceptCloseListener(this), null, null, null);
		
		((TextView)findViewById(R.id.driver_accept_confirm_text)).setOnClickListener(this);
		
		// After recreation the FragmentManager already holds the fragment in the container, so it
		// is reused rather than added a second time. setOrderInfo is called in both branches
		// because the listener must point at the current activity object.
		android.support.v4.app.Fragment restored=getSupportFragmentManager().findFragmentById(R.id.driver_accept_head_info_container);
		if(restored instanceof PassengerHeadAndRouteInfoFragment){
			headFragment=(PassengerHeadAndRouteInfoFragment) restored;
			headFragment.setOrderInfo(this);
		}else{
		headFragment=PassengerHeadAndRouteInfoFragment.newInstance(userId);
		headFragment.setOrderInfo(this);
		android.support.v4.app.FragmentTransaction fragmentTransaction=getSupportFragmentManager().beginTransaction();
		fragmentTransaction.add(R.id.driver_accept_head_info_container, headFragment);
		fragmentTransaction.commit();
		}
	}
	
	
	
	private ResultCallback requestCallback=new DriverAcceptCallback(this);
	
	//接受邀请
	public void requestAccept() {
        // Only a u_is_driver_check value of "2" sends the accept request; any other value,
        // including null, shows a toast instead.
        String isDriverCheck = SelviFenApplication.getInstance().loadUser().getU_is_driver_check();
          if ("2".equals(isDriverCheck)){
                showProgress("加载中...");
				ApiClient.addOrder(userId,orderId+"",requestCallback);
          }else{
			  showToast("车主还未认证");
        }
	}

	@Override
	public void onClick(View v) {
		// A tap that isMultipleClick reports as repeated is dropped, so a quick double tap does
		// not send two accept requests.
		if(MultiClipleckUtil.isMultipleClick()){
			return;
		}
		
		switch(v.getId()){
		case R.id.driver_accept_confirm_text:
			requestAccept();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//注册eventbus
		EventBus.getDefault().register(this);
		setContentView(R.layout.activity_driver_accept_pinche);
		initViews();
	}
	
	//取消订阅
	@Override
	protected void onDestroy() {
		//取消订阅
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
	/**
	 * 收到聊天消息刷新数据
	 * @param event
	 */
	public void onEvent(ChatEvent event){
		if(headFragment!=null)headFragment.loadData();
	}
	
	/**
	 * 事件的bundle对应当前行程时刷新数据
	 * @param event
	 */
	public void onEvent(NewPincheRedTipRefreshEvent event) {
		// Only an event whose bundle StringUtil.isEqual matches with this screen's userId reloads
		// the order detail, so refreshes for other trips are ignored.
		boolean equal = StringUtil.isEqual(event.getBundle(), userId);
		if(equal){
			//刷新page
			headFragment.loadOrderDetail(userId);
		}
	}
}
