/*
 * Shows a passenger's carpool order. It reads the order and route ids from the intent, and each
 * resume reloads the order detail through a DriverInfoSettingUtil popup anchored on the header.
 * When the popup reports a changed detail, the numeric o_status drives the title bar, the step bar
 * and the fragment in the section container together. Fragments are swapped only while afterResume
 * is true. EventBus events either show the popup's red dot or rebuild the popup when a push names
 * this route.
 */
package com.selvifen.passenger.pinche;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.chat.event.ChatEvent;
import com.selvifen.model.OrderDetail;
import com.selvifen.passenger.pinche.fragment.CancelWaittingForDriverConfirmFragment;
import com.selvifen.passenger.pinche.fragment.PayPromtsFragment;
import com.selvifen.passenger.pinche.fragment.PincheFailurePromtsFragment;
import com.selvifen.passenger.pinche.fragment.PincheSuccessPromtsFragment;
import com.selvifen.passenger.pinche.fragment.WaitForGetOnPromtsFragment;
import com.selvifen.passenger.pinche.util.DriverInfoSettingUtil;
import com.selvifen.tipevent.PassengerOrderPushEvent;
import com.selvifen.util.LogUtil2;
import com.selvifen.util.StringUtil;
import com.selvifen.view.OrderStepBar;

import de.greenrobot.event.EventBus;

/**
 * 乘客拼车页面 
 */
public class PassengerActivity extends BaseActivity implements DriverInfoSettingUtil.OnPassengerOrderDetailChanged{
	/**
	 * Starts as the intent's o_id, is overwritten by each changed detail, and is handed to
	 * fragments under o_id.
	 */
	private String orderId;
	private String routeId;
	OrderDetail orderDetail;
	private final String logTag = getClass().getSimpleName();
	private FragmentManager fragmentManager;
	private FrameLayout fragmentContainer;
	private OrderStepBar stepBar;
	/**
	 * True from onPostResume until the next onPause or onStop; it guards fragment transactions.
	 */
	private boolean afterResume = false;
	/**
	 * Null until the first refresh or matching push event; later refreshes reuse it.
	 */
	private DriverInfoSettingUtil orderPopup;
	private View headerView;
	@Override
	protected void onPostResume(){
		super.onPostResume();
		afterResume = true;
		LogUtil2.log(logTag, "isAfterOnResume");
	}
	/**
	 * 显示拼车页面顶部中间部分，用以展示 待支付/待上车/搭车成功
	 */
	public void showStatusPage(int status){
		// Each status picks its own title listener. For example, -3 and -4 both show 待支付 with the
		// close listener, and any unlisted status shows 待上车 with the quit listener.
		switch (status){
		case 1:
			setTitleBar(new PassengerActivityBackListener(this),"待支付",null,null);
			break;
		case -4:
		case -3:
			setTitleBar(new PassengerActivityCloseListener(this),"待支付",null,null);
			break;
		case 2:
			setTitleBar(new PassengerActivityDismissListener(this),"待上车",null,null);
			break;
		case 3:
			setTitleBar(new PassengerActivityExitListener(this),"搭车成功",null,null);
			break;
		case -5:
			setTitleBar(new PassengerActivityHideListener(this),"待上车",null,null);
			break;
		default:
			setTitleBar(new PassengerActivityQuitListener(this),"待上车",null,null);
			break;
		}
	}
	/**
	 * 创建订单弹窗，并按行程id加载
	 */
	public void showPopup(View dependWindow,String r_id){
		orderPopup = new DriverInfoSettingUtil(this, dependWindow);
		orderPopup.setOnPassengerOrderDetailChanged(this);
		// Results arrive in onOrderDetailChanged because this activity was registered as the
		// listener on the line above.
		orderPopup.loadOrderDetail(r_id);
	}
	
	@Override
	public void onOrderDetailChanged(OrderDetail orderDetail) {
		if(orderDetail!=null){
			orderId = orderDetail.getO_id() + "";
			String status = orderDetail.getO_status();
			LogUtil2.log(logTag, "onOrderDetailChanged o_status=" + status);
			if(!TextUtils.isEmpty(status)){
				this.setOrderDetail(orderDetail);
				// The status must be a decimal integer string, or parseInt throws.
				int o_status = Integer.parseInt(status);
				this.showStatusPage(o_status);
				this.updateStepBar(o_status);
				// Outside the resumed window only the title and step bar change; the fragment is
				// replaced on a load that lands after resuming.
				if(afterResume)
					this.showFragment(o_status);
			}
		}
	}
	/**
	 * 更新步骤条显示
	 */
	public void updateStepBar(int status){
		// Maps a status to one of three steps: 3 gives step 3, the listed pending and cancel
		// statuses give step 2, and anything else, such as 0, gives step 1.
		switch (status){
		case 3:
			stepBar.setStep(3);
			break;
		case -11:
		case -10:
		case -6:
		case -4:
		case -3:
		case 1:
		case -5:
		case 2:
			stepBar.setStep(2);
			break;
		default:
			stepBar.setStep(1);
			break;
		}
		
	}
	public void setOrderDetail(OrderDetail orderDetail){
		this.orderDetail = orderDetail;
	}
	/**
	 * 为每种订单状态显示对应的操作的Fragment页面
	 */
	public void showFragment(int status){
		// Every fragment gets the same o_id, r_id and serialized detail; only the -10/-11 case
		// adds its status under KEY_CANCEL_STATUS.
		FragmentTransaction ft = fragmentManager.beginTransaction();
		Fragment content = null;
		Bundle bundle = new Bundle();
		bundle.putString("o_id", orderId);
		bundle.putString("r_id", routeId);
		bundle.putSerializable("order_detail", orderDetail);
		switch (status){
		case 1:
			content = new PayPromtsFragment();
			break;
		case 2:
			content = new WaitForGetOnPromtsFragment();
			break;
		case 3:
			content = new PincheSuccessPromtsFragment();
			// Status 3 replaces the title set by showStatusPage with one that also has an
			// impression-label button.
			setTitleBar(new PassengerActivityFinishListener(this),"搭车成功","印象标签",new PassengerImpressionLabelListener(this));
			break;
		case -11:
		case -10:
			content = new CancelWaittingForDriverConfirmFragment();
			bundle.putInt("KEY_CANCEL_STATUS", status);
			break;
		// Statuses without their own case, including the negative ones not listed above, get the
		// failure prompt.
		default:
			content = new PincheFailurePromtsFragment();
			break;
		}
		content.setArguments(bundle);
		ft.replace(R.id.ly_section_container,content);
		// Allowing state loss keeps a commit after state saving from throwing, at the cost that
		// the replacement may be lost on restore.
		ft.commitAllowingStateLoss();
	}
	public void initViews(){
		headerView = findViewById(R.id.comm_header);
		stepBar = (OrderStepBar)findViewById(R.id.order_step_bar);
		fragmentContainer = (FrameLayout)findViewById(R.id.ly_section_container);
	}
	public void initData(){
		fragmentManager = getSupportFragmentManager();
		// The intent must carry extras; either id is null when its key is absent.
		Bundle bundle = getIntent().getExtras();
		orderId = bundle.getString("o_id");
		routeId = bundle.getString("r_id");
	}
	/**
	 * 拼车页面的刷新
	 */
	public void refreshOrder(){
		// The first refresh creates the popup anchored on the header; later ones reload it with
		// the current route id.
		if(orderPopup==null)
			showPopup(headerView, routeId);
		else 
			orderPopup.loadOrderDetail(routeId);
		LogUtil2.log(logTag, "refreshOrder r_id = " + routeId);
	}
	
	public OrderDetail getOrderDetail(){
		return this.orderDetail;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.passenger_activity_layout);
		LogUtil2.log(logTag, "onCreate");
		// Registered here and unregistered in onDestroy, so the onEvent methods receive events for
		// the activity's whole life.
		EventBus.getDefault().register(this);
		//初始化控件
		initViews();
		//初始化数据
		initData();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	    LogUtil2.log(logTag, "onDestroy");
	}
	 /**
	  * A chat event only shows the popup's red dot and is ignored before the popup exists.
	  */
	 public void onEvent(ChatEvent event) {
		 if(orderPopup!=null){
			 orderPopup.setRedDotVisiable();
		 }
    }
	 public void onEvent(PassengerOrderPushEvent bundle){
		// Only pushes whose bundle equals this route id count, and each one builds a new popup
		// instead of reloading the existing one.
		if(StringUtil.isEqual(bundle.getBundle(), routeId)){
			showPopup(headerView, routeId +"");
		}
	 }
	@Override
	protected void onPause() {
		super.onPause();
	    afterResume = false;
		LogUtil2.log(logTag, "onPause");
	}
	@Override
	protected void onResume() {
		super.onResume();
		LogUtil2.log(logTag, "onResume");
		if(orderPopup!=null){
			orderPopup.setRedDotVisiable();
		}
		refreshOrder();
	}
	@Override
	protected void onStop() {
		super.onStop();
		afterResume = false;
		LogUtil2.log(logTag, "onStop");
	}
}
