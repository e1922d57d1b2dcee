/*
 * Runs the passenger's searching-for-car screen. onCreate loads the route from the intent and
 * sends it to the server, then sets the title bar and starts a three-ring radar animation. Server
 * replies go to the four ResultCallback objects built in the constructor. onRouteFound sends a
 * found route to the one-key carpool, driver-found or failure screen. Both finishWithReason and
 * onRouteFound close this activity after starting the next screen.
 */
package com.selvifen.passenger.pinche;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.mapapi.SDKInitializer;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;
import com.nineoldandroids.animation.ValueAnimator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvifen.R;
import com.selvifen.SelviFenApplication;
import com.selvifen.activity.BaseActivity;
import com.selvifen.api.ApiClient;
import com.selvifen.api.ResultCallback;
import com.selvifen.model.Route;
import com.selvifen.util.DimenUtil;
import com.selvifen.util.ImageOptions;
import com.selvifen.view.Circle;
import com.selvifen.view.CircleImageView;
import com.selvifen.view.OrderStepBar;
import com.selvifen.view.SelviFenDialog;

/**
 * 乘客正在找车页面
 */
public class PassengerFindCarActivity extends BaseActivity{
	boolean finished = false;
	/**
	 * Set by startCountDown, and cancelled and cleared by finishWithReason so a finished search
	 * stops ticking.
	 */
	PassengerFindCarCountdownTimer countDownTimer;
	private ResultCallback routePushCallback;
	private ResultCallback createCallback;
	private ResultCallback matchCallback;
	private ResultCallback cancelCallback;
	private AnimatorSet animatorSet;
	Route matchedRoute;
	Route route;
	long startTime;
	private static boolean isFindingCar = false;
	/**
	 * The callbacks are created once per activity and reused by every request this screen sends.
	 */
	public PassengerFindCarActivity(){
		routePushCallback = new PassengerFindCarRoutePushCallback(this);
		createCallback = new PassengerFindCarRequestCallback(this);
		matchCallback = new PassengerFindCarMatchCallback(this);
		cancelCallback = new PassengerFindCarCancelCallback(this);
	}
	/**
	 * 根据不同情况跳转到失败页面
	 * @param reason 失败原因
	 */
	final void finishWithReason(String reason){
		if(countDownTimer!=null){
			countDownTimer.cancel();
			countDownTimer = null;
		}
		Intent intent = new Intent(PassengerFindCarActivity.this,FaildFindCarActivity.class);
		intent.putExtra("findcar_reason", reason);
		// Type 5 routes, which onRouteFound sends to the one-key carpool screen, carry no route
		// data. Other routes pass r_id when they have one, or else the whole route. route must be
		// non-null here.
		if (!"5".equals(route.getR_type())) {
			if(!TextUtils.isEmpty(route.getR_id()))
				intent.putExtra("r_id", route.getR_id());
			else 
				intent.putExtra("route",route);
		}
		startActivity(intent);
		finish();
	}
	/**
	 * Shows a loading indicator and sends a cancelRoute request for r_id with an empty second
	 * argument; cancelCallback handles the reply.
	 */
	final void queryOrderStatus(String r_id){
		try {
			showLoading("加载中...");
			ApiClient.cancelRoute(r_id, "", cancelCallback);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	final void showCancelDialog(){
		SelviFenDialog dialog = new SelviFenDialog();
		Bundle bundle = new Bundle();
		bundle.putString("title","提示");
		bundle.putString("message","亲，您确定要取消顺风车吗？");
		bundle.putString("ok","确定取消");
		bundle.putString("cancel","再想想");
		dialog.setArguments(bundle);
		dialog.setStyle(1, 0);
		dialog.setDialogListener(new PassengerFindCarDialogCallback(this, dialog));
		dialog.show(this.getSupportFragmentManager(),"PassengerFindCarActivity");
	}
	
	private void startRadarAnimation(){
		CircleImageView userHead = (CircleImageView)findViewById(R.id.vv_car_avatar);
		String u_avatar = SelviFenApplication.getInstance().loadUser().getU_avatar();
		if(!TextUtils.isEmpty(u_avatar))
			ImageLoader.getInstance().displayImage(u_avatar,userHead, ImageOptions.maleAvatarOptions);
		Circle circle1 = (Circle)findViewById(R.id.stroke1);
		Circle circle2 = (Circle)findViewById(R.id.stroke2);
		Circle circle3 = (Circle)findViewById(R.id.stroke3);
		// Rings grow from 36 dp to 150 dp, converted to pixels for this screen's density.
		int min = DimenUtil.dip2px(appContext, 36f);
		int max = DimenUtil.dip2px(appContext, 150f);
		// Each ring fades from opaque to transparent while its radius grows. Ring 1 takes 2000 ms
		// and rings 2 and 3 take 3000 ms, each looping with RESTART and a repeat count of
		// Integer.MAX_VALUE.
		ObjectAnimator animator1 = ObjectAnimator.ofPropertyValuesHolder(circle1,PropertyValuesHolder.ofFloat("alpha",1f,0f),PropertyValuesHolder.ofInt("radius",min,max)).setDuration(2000);
		animator1.setRepeatMode(ValueAnimator.RESTART);
		animator1.setRepeatCount(Integer.MAX_VALUE);
		animator1.addUpdateListener(new CircleAnimationListener(this, circle1));
		ObjectAnimator animator2 = ObjectAnimator.ofPropertyValuesHolder(circle2,PropertyValuesHolder.ofFloat("alpha",1f,0f),PropertyValuesHolder.ofInt("radius",min,max)).setDuration(3000);
		animator2.setRepeatMode(ValueAnimator.RESTART);
		animator2.setRepeatCount(Integer.MAX_VALUE);
		animator2.addUpdateListener(new CircleProgressListener(this, circle2));
		
		ObjectAnimator animator3 = ObjectAnimator.ofPropertyValuesHolder(circle3,PropertyValuesHolder.ofFloat("alpha",1f,0f),PropertyValuesHolder.ofInt("radius",min,max)).setDuration(3000);
		animator3.setRepeatMode(ValueAnimator.RESTART);
		animator3.setRepeatCount(Integer.MAX_VALUE);
		animator3.addUpdateListener(new CircleRippleListener(this, circle3));
		
		animatorSet = new AnimatorSet();
		AnimatorSet set1 = new AnimatorSet();
		set1.play(animator1);
		AnimatorSet set2 = new AnimatorSet();
		// Ring 2 is placed after ring 1 plus an 800 ms delay, and ring 3 after ring 2 plus another
		// 800 ms.
		set2.play(animator2).after(animator1).after(800);
		AnimatorSet set3 = new AnimatorSet();
		set3.play(animator3).after(animator2).after(800);
		
		// The three sets start as one set, which onBackPressed cancels.
		animatorSet.playTogether(set1,set2,set3);
		animatorSet.start();
	}
	private void sendFindCarRequest(){
		// Nothing is sent when the intent had no route. A route without an id is published as new,
		// with the reply going to createCallback. One with an id is re-added under it, with the
		// reply going to matchCallback.
		if(route!=null){
			showLoading("加载中...");
			//发送拼车请求
			if(TextUtils.isEmpty(route.getR_id())){
				ApiClient.publishRoute(route.getR_person_type()+"", route.getR_type()+"", route.getR_price()+"", route.getR_pay_type()+"", route.getR_start_place(), route.getR_start_city(), route.getR_start_x()+"", route.getR_start_y()+"", 
						route.getR_end_place(), route.getR_end_city(), route.getR_end_x()+"", route.getR_end_y()+"", route.getR_distance()+"", route.getR_start_off_time(), null, route.getR_remark(), 
								route.getIs_intercity(), route.getCarpool_type(), route.getPerson_sum()+"", route.getU_id(),0,0,false,0,0, createCallback);
			}else{
				ApiClient.reAddRoute(route.getR_id()+"",route.getR_price()+"", route.getR_start_place(), route.getR_start_city(), route.getR_start_x()+"", route.getR_start_y()+"", 
						route.getR_end_place(), route.getR_end_city(), route.getR_end_x()+"", route.getR_end_y()+"", route.getR_distance()+"", route.getR_start_off_time(), route.getR_remark(), 
						route.getPerson_sum()+"", matchCallback);
			}
		}
	}
	public void onRouteFound(Route route){
		if(route!=null){
			// With at least one driver, a type 5 route is first sent through cancelRoute and then
			// opens the one-key carpool screen by id. Other types open the driver-found screen
			// with the whole route.
			if(route.getDriver_sum()>0){
				if(route.getR_type().equals("5")){
					cancelRoute(route.getR_id());
					Intent intent = new Intent(PassengerFindCarActivity.this,OneKeyCarpoolActivity.class);
					intent.putExtra("r_id",route.getR_id());
					startActivity(intent);
				}
				else{
					Intent intent = new Intent(PassengerFindCarActivity.this,DriverFoundActivity.class);
					intent.putExtra("route", route);
					startActivity(intent);
				}
			}
			else{
				Intent intent = new Intent(PassengerFindCarActivity.this,FaildFindCarActivity.class);
				intent.putExtra("findcar_reason", "未找到符合条件的司机");
				// With no drivers, the failure screen gets the route id unless the route is type
				// 5.
				if (!"5".equals(route.getR_type())) 
						intent.putExtra("r_id", route.getR_id());
				startActivity(intent);
			}
		}else{
			Intent intent = new Intent(PassengerFindCarActivity.this,
					FaildFindCarActivity.class);
			intent.putExtra("findcar_reason", "未找到符合条件的司机");
			startActivity(intent);
		}
		// Every branch above reaches this line, so the screen closes after any result.
		finish();
	}
	public void cancelRoute(String r_id){
		try {
			showLoading("加载中...");
			// Shows a loading indicator and sends pushRoute for r_id; routePushCallback handles
			// the reply.
			ApiClient.pushRoute(r_id+"", this.routePushCallback);
		}catch(Exception e){
			
		}
	}
	public void initViews(){
		// The title has a close listener and a 取消 button wired to a stop listener; the step bar
		// shows step 1 while searching.
		setTitleBar(new PassengerFindCarCloseListener(PassengerFindCarActivity.this),"找车中","取消",new PassengerFindCarStopListener(PassengerFindCarActivity.this));
		OrderStepBar stepBar = (OrderStepBar)findViewById(R.id.order_step_bar);
		stepBar.setStep(1);
		startRadarAnimation();
	}
	public void startCountDown(){
		// The timer receives this activity, 5000 and 1000; isFindingCar is shared by all instances
		// and turns true once the timer starts.
		countDownTimer = new PassengerFindCarCountdownTimer(PassengerFindCarActivity.this,
				5000, 1000);
		countDownTimer.start();
		isFindingCar = true;
	}
	public void loadRoute(){
		// The route extra may be absent, in which case sendFindCarRequest sends nothing.
		this.route = (Route)this.getIntent().getSerializableExtra("route");
		sendFindCarRequest();
		
	}
	@Override
	public void onBackPressed(){
		if(animatorSet!=null){
			// Stops the repeating rings before closing.
			animatorSet.cancel();
		}
		finish();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The Baidu map SDK is initialized with the application context before the layout is
		// inflated.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.passenger_find_car_activity_layout);
		
		// The request is sent before the views and animation are set up.
		loadRoute();
		initViews();
	}
}
