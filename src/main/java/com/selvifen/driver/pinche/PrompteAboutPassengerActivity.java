/*
 * Shows a driver the prompt screen for a passenger order. It reads o_id and r_id from the intent
 * and embeds PassengerHeadAndRouteInfoFragment for that route, which calls onDetailLoaded once the
 * order detail arrives. That callback updates the stored order id, the title bar, the bottom tip
 * text and colour, and lets JumpUtil redirect based on the order status. The activity is
 * registered on EventBus between onCreate and onDestroy. Events carrying this route id make the
 * fragment reload, which comes back through onDetailLoaded again.
 */
package com.selvifen.driver.pinche;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.api.ApiClient;
import com.selvifen.chat.event.ChatEvent;
import com.selvifen.driver.pinche.fragment.OrderDetailLoadedListener;
import com.selvifen.driver.pinche.fragment.PassengerHeadAndRouteInfoFragment;
import com.selvifen.tipevent.BundleHolder;
import com.selvifen.tipevent.DriverPincheTakenTipRefreshEvent;
import com.selvifen.tipevent.DriverRefreshBundleEvent;
import com.selvifen.tipevent.PincheTakenTipEvent;
import com.selvifen.tipevent.PincheTakenTipHintEvent;
import com.selvifen.tipevent.PincheTakenTipNoticeEvent;
import com.selvifen.tipevent.PincheTakenTipRefreshEvent;
import com.selvifen.model.OrderDetail;
import com.selvifen.util.LogUtil2;
import com.selvifen.util.OrderStatusUtil;
import com.selvifen.util.JumpUtil;
import com.selvifen.util.StringUtil;
import com.selvifen.util.DateUtil;
import com.selvifen.view.SelviFenDialog;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 车主查看乘客订单的提示页面
 * 
 */
public class PrompteAboutPassengerActivity extends BaseActivity implements OrderDetailLoadedListener {

	/**
	 * Used as the log tag and as the tag of the cancel dialog fragment.
	 */
	private final String className = this.getClass().getSimpleName();

	/**
	 * 底部的提示信息
	 */
	TextView tipView;
	/**
	 * 订单Id：先从Intent中读取，拉取到订单详情后更新
	 */
	String orderId;
	/**
	 * 路线Id：从Intent中传入，用于刷新界面
	 */
	private String routeId;

	/**
	 * 用Fragment来渲染乘客信息和具体的行程信息
	 */
	private PassengerHeadAndRouteInfoFragment passengerFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with the unregister in onDestroy; otherwise the bus keeps delivering events to a
		// destroyed activity.
		EventBus.getDefault().register(this);
		setContentView(R.layout.activity_prompt_about_passenger);
		initViews();
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * 控件初始化
	 */
	public void initViews() {
		// 1、解包路由
		Bundle bundle = this.getIntent().getExtras();
		// The intent must carry extras; getExtras returning null would make this line throw.
		orderId = bundle.getString("o_id");
		routeId = bundle.getString("r_id");

		// 2、初始化自身的 头部信息
		setTitleBar(new PrompteCloseListener(this), null, null, null);

		// 3、初始化中部的 乘客及行程信息
		FragmentManager fm = this.getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		// 设置乘客信息
		passengerFragment = PassengerHeadAndRouteInfoFragment.newInstance(routeId);
		// 订单详情拉取后回调本页面
		passengerFragment.setOrderInfo(this);
		// The listener is attached before the fragment is added, so the first loaded detail
		// already reaches onDetailLoaded.
		transaction.add(R.id.fl_passenger_head_and_route_info, passengerFragment);
		transaction.commit();

		// 4 底部的文本提示信息
		tipView = (TextView) findViewById(R.id.tv_prompt_info);
	}

	/**
	 * 刷新底部的提示文字
	 */
	public void updateTipBar(String startOffTime, String status, String mobileTime) {
		try {
			// status must be numeric: text such as "abc" throws NumberFormatException. A time that
			// fails to parse throws ParseException. Both are caught and leave the tip unchanged.
			String tipText = OrderStatusUtil.getDriverOrderDetailDescriptionWithOrderTimeAndOrderStatus(startOffTime, Integer.parseInt(status), mobileTime);
			LogUtil2.log(className, "车主底部的提示文字： " + tipText);
			tipView.setText(tipText);

			// 15分钟内或乘客已支付时使用橙色背景
			if (tipText.contains("15分钟") || tipText.contains("乘客已支付")) {
				// The background is only set for the matched texts, so any other text keeps
				// whatever colour the view already had. In Color.parseColor's #AARRGGBB form, the
				// leading BF is the alpha.
				tipView.setBackgroundColor(Color.parseColor("#BFF5A623"));
			}

			// 如果提示文字表示已经取消
			if (tipText.contains("取消拼车")) {
				// Checked after the orange case, so text containing both markers ends up grey.
				tipView.setBackgroundColor(Color.parseColor("#BF9D9D9D"));
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 订单详情拉取后的回调：刷新标题栏和底部提示
	 */
	@Override
	public void onDetailLoaded(OrderDetail orderDetail) {

		LogUtil2.log(className, "receive orderDetail 来自： " + className);

		// A null detail is ignored, leaving the title, the tip and orderId from the intent as they
		// were.
		if (orderDetail != null) {

			// 保存o_id字段
			orderId = orderDetail.getO_id() + "";
			// 订单状态
			String status = orderDetail.getO_status();
			// The same start time feeds both the title date and the tip text.
			String startOffTime = orderDetail.getP_r_start_off_time();

			// 状态为"1"时标题栏带“取消”按钮
			if (TextUtils.equals(status, "1")) {
				// TextUtils.equals treats a null status as unequal, so a missing status falls into
				// the branch without the cancel button.
				setTitleBar(new PassengerBackListener(this), DateUtil.getDateDescription(startOffTime), "取消", new PassengerCancelListener(this));
			} else {
				setTitleBar(new PassengerDismissListener(this), DateUtil.getDateDescription(startOffTime), null, null);
			}

			// 底部的行程提示内容
			updateTipBar(startOffTime, status, orderDetail.getServer_time());

			// 按订单状态跳转时使用的参数
			Bundle bundle = new Bundle();
			// orderId here is the value just taken from the detail, not the one from the intent.
			bundle.putString("o_id", orderId); // 订单Id
			bundle.putString("r_id", routeId); // 路线Id

			// These values are passed with the current status to JumpUtil.driverJumpTarget, which
			// decides whether and where to navigate.
			List<String> routeIds = new ArrayList<String>();
			routeIds.add("1");
			routeIds.add("2");
			routeIds.add("-3");
			routeIds.add("-4");
			routeIds.add("-5");
			routeIds.add("-6");
			routeIds.add("-9");

			JumpUtil.driverJumpTarget(getActivity(), routeIds, status, bundle);
		}
	}

	/**
	 * 取消请求
	 * 
	 * @param orderId
	 * @param routeId
	 */
	public void sendPassengerStatus(String orderId, String routeId) {
		try {
			// Any exception raised while building the request is only printed; the reply is
			// handled by PassengerCancelCallback.
			ApiClient.cancelOrder(orderId, routeId, "2", null, new PassengerCancelCallback(this));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * 取消确认对话框
	 */
	SelviFenDialog cancelDialog;

	/**
	 * 显示取消确认对话框
	 */
	final void showCancelDialog() {
		// A new dialog is created on each call, and the field keeps only the latest one.
		cancelDialog = new SelviFenDialog();
		Bundle args = new Bundle();
		args.putString("title", "您确定要取消顺风车？");
		args.putString("ok", "是");
		args.putString("cancel", "否");
		cancelDialog.setArguments(args);
		cancelDialog.setStyle(1, 0);
		cancelDialog.setDialogListener(new PassengerConfirmDialogListener(this));
		// Tagged with className in the support fragment manager.
		cancelDialog.show(getSupportFragmentManager(), className);
	}

	/**
	 * 订单状态变化时刷新乘客与行程信息
	 * 
	 * @param event
	 */
	public void onEvent(DriverRefreshBundleEvent event) {
		// Only events whose bundle equals this route id reload the detail. The result returns
		// through onDetailLoaded and refreshes the title and tip.
		if (StringUtil.isEqual(event.getBundle(), routeId)) {
			passengerFragment.loadOrderDetail(routeId);
		}
	}

	/**
	 * 订单状态变化时刷新乘客与行程信息
	 * 
	 * @param event
	 */
	public void onEvent(BundleHolder event) {
		// EventBus dispatches by the parameter's class, so each event type needs its own onEvent
		// overload even when the bodies are identical.
		if (StringUtil.isEqual(event.getBundle(), routeId)) {
			passengerFragment.loadOrderDetail(routeId);
		}
	}

	/**
	 * 刷新聊天信息
	 * 
	 * @param event
	 */
	public void onEvent(ChatEvent event) {
		// Chat events are not filtered by route; every one refreshes the badge once the fragment
		// exists.
		if (passengerFragment != null) {
			passengerFragment.refreshBadge();
		}
	}

	/**
	 * 订单状态变化时刷新乘客与行程信息
	 * 
	 * @param event
	 */
	public void onEvent(PincheTakenTipRefreshEvent event) {
		if (StringUtil.isEqual(event.getBundle(), routeId)) {
			passengerFragment.loadOrderDetail(routeId);
		}
	}

	/**
	 * 订单状态变化时刷新乘客与行程信息
	 * 
	 * @param event
	 */
	public void onEvent(PincheTakenTipEvent event) {
		if (StringUtil.isEqual(event.getBundle(), routeId)) {
			passengerFragment.loadOrderDetail(routeId);
		}
	}

	/**
	 * 订单状态变化时刷新乘客与行程信息
	 * 
	 * @param event
	 */
	public void onEvent(PincheTakenTipNoticeEvent event) {
		if (StringUtil.isEqual(event.getBundle(), routeId)) {
			passengerFragment.loadOrderDetail(routeId);
		}
	}

	/**
	 * 订单状态变化时刷新乘客与行程信息
	 * 
	 * @param event
	 */
	public void onEvent(PincheTakenTipHintEvent event) {
		if (StringUtil.isEqual(event.getBundle(), routeId)) {
			passengerFragment.loadOrderDetail(routeId);
		}
	}

	/**
	 * 订单状态变化时刷新乘客与行程信息
	 * 
	 * @param event
	 */
	public void onEvent(DriverPincheTakenTipRefreshEvent event) {
		// Like the other route-filtered handlers, this one calls passengerFragment directly,
		// relying on initViews having set it in onCreate.
		if (StringUtil.isEqual(event.getBundle(), routeId)) {
			passengerFragment.loadOrderDetail(routeId);
		}
	}
}
