/*
 * Drives the driver's carpool order status screen: a head fragment loads the order detail into the
 * top container, and the activity swaps a status-specific fragment into the main container. Each
 * onResume reads the order and route ids from the intent and loads or reloads the head fragment,
 * which is given this activity as its order-info callback; onDetailLoaded then maps the order
 * status to one of the bottom fragments through dispatchStatus. The bottom fragments call back
 * through the listener interfaces to refresh status text, open evaluation screens or reload the
 * detail. EventBus events whose bundle matches the route id also trigger a reload, so the shown
 * fragment follows server-side status changes.
 */
package com.selvifen.driver.pinche;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.chat.event.ChatEvent;
import com.selvifen.driver.pinche.fragment.AmountBinder;
import com.selvifen.driver.pinche.fragment.DismissListener;
import com.selvifen.driver.pinche.fragment.DriveStatusCommonBottomFragment;
import com.selvifen.driver.pinche.fragment.DriveStatusConfirmCancelReuestFragment;
import com.selvifen.driver.pinche.fragment.DriveStatusEvaluateFragment;
import com.selvifen.driver.pinche.fragment.DriveStatusNoPayFragment;
import com.selvifen.driver.pinche.fragment.DriveStatusPayedNoGetOnFragment;
import com.selvifen.driver.pinche.fragment.DriveStatusSubscribeFragment;
import com.selvifen.driver.pinche.fragment.GetOnListener;
import com.selvifen.driver.pinche.fragment.OrderDetailLoadedListener;
import com.selvifen.driver.pinche.fragment.PassengerHeadAndRouteInfoFragment;
import com.selvifen.driver.pinche.fragment.ReloadListener;
import com.selvifen.driver.pinche.fragment.ResetListener;
import com.selvifen.driver.pinche.fragment.RetryListener;
import com.selvifen.driver.pinche.fragment.SubscribeInputProvider;
import com.selvifen.driver.pinche.fragment.SubscribeResultListener;
import com.selvifen.driver.pinche.fragment.SubtitleStyler;
import com.selvifen.driver.pinche.fragment.TimeoutListener;
import com.selvifen.driver.pinche.fragment.TitleStyler;
import com.selvifen.event.DriverDetailRefreshEvent;
import com.selvifen.fragment.BaseFragment;
import com.selvifen.model.OrderDetail;
import com.selvifen.tipevent.BundleHolder;
import com.selvifen.tipevent.DriverPincheTakenTipRefreshEvent;
import com.selvifen.tipevent.DriverRefreshBundleEvent;
import com.selvifen.tipevent.DriverTakenTipRefreshEvent;
import com.selvifen.tipevent.PincheTakenTipAlertEvent;
import com.selvifen.tipevent.PincheTakenTipEvent;
import com.selvifen.tipevent.PincheTakenTipHintEvent;
import com.selvifen.tipevent.PincheTakenTipNoticeEvent;
import com.selvifen.tipevent.PincheTakenTipRefreshEvent;
import com.selvifen.util.LogUtil2;
import com.selvifen.util.OrderStatusUtil;
import com.selvifen.util.StringUtil;
import com.selvifen.util.DateUtil;

import java.text.ParseException;

import de.greenrobot.event.EventBus;

/**
 * 车主拼车状态列表
 */
public class DriverStatusListToActivity extends BaseActivity implements OrderDetailLoadedListener,
		ReloadListener, RetryListener,
		TitleStyler, SubtitleStyler,
		DismissListener, TimeoutListener,
        GetOnListener,AmountBinder, ResetListener,SubscribeInputProvider, SubscribeResultListener  {

	/**
	 * Each of the following fragment fields holds the most recently created instance of that kind;
	 * refreshStatusText and the callbacks check them for null and isAdded because older ones may
	 * no longer be attached.
	 */
	private DriveStatusConfirmCancelReuestFragment confirmCancelFragment;
    private PassengerHeadAndRouteInfoFragment headFragment;
    private DriveStatusSubscribeFragment subscribeFragment;
    private DriveStatusNoPayFragment noPayFragment;
    private DriveStatusPayedNoGetOnFragment payedNoGetOnFragment;
    private DriveStatusEvaluateFragment evaluateFragment;
    private DriveStatusCommonBottomFragment commonBottomFragment;
	/**
	 * Built and consumed within applyStyle and applyStyle2, then reset to null after launching.
	 */
	private Intent evaluateIntent = null;
	/**
	 * Set from the intent extra "o_id", and overwritten from the loaded detail in onDetailLoaded.
	 */
	private String oId;
	/**
	 * Route id from the intent; event handlers compare incoming event bundles against it to decide
	 * whether to reload.
	 */
	private String rId;
	/**
	 * Kept from onCreate so loadIntentData can tell a restored activity and look for an existing
	 * head fragment.
	 */
	private Bundle savedState;
	private boolean isSfc;
	private Bundle evaluateBundle;

	OrderDetail orderDetail;

	/**
	 * Subscribe state (status 0 or -7): the fragment receives the order detail as an argument and
	 * uses this activity as input provider and result listener.
	 */
	private void showSubscribe() {
		setTitleText(DateUtil.getDateDescription(orderDetail.getP_r_start_off_time()));
		subscribeFragment = new DriveStatusSubscribeFragment();
		Bundle b = new Bundle();
		b.putSerializable("order_detail", orderDetail);
		subscribeFragment.setArguments(b);
		subscribeFragment.setInputProvider((SubscribeInputProvider) this);
		subscribeFragment.setResultListener((SubscribeResultListener) this);
		showFragment(subscribeFragment);
	}

	/**
	 * Unpaid state: besides the arguments, the fragment holds a direct activity reference, which
	 * onDestroy clears again.
	 */
	private void showNoPay() {
		noPayFragment = new DriveStatusNoPayFragment();
		Bundle b = new Bundle();
		b.putSerializable("order_detail", orderDetail);
		noPayFragment.setArguments(b);
		noPayFragment.setActivity(this);
		noPayFragment.setTimeoutListener((TimeoutListener) this);
		showFragment(noPayFragment);
		// The title bar gets a back listener and a "取消" action that opens the cancel flow.
		setTitleBar(new DriverStatusBackListener(this), DateUtil.getDateDescription(orderDetail.getP_r_start_off_time()), "取消", new DriverStatusCancelListener(this));
	}

	/**
	 * Unlike the other states this commits the replace directly instead of through showFragment,
	 * so it is shown even before onPostResume.
	 */
	private void showConfirmCancel() {
		confirmCancelFragment = new DriveStatusConfirmCancelReuestFragment();
		confirmCancelFragment.setRetryListener((RetryListener) this);
		Bundle b = new Bundle();
		b.putSerializable("order_detail", orderDetail);
		confirmCancelFragment.setArguments(b);
        getSupportFragmentManager().beginTransaction().replace(R.id.common_main, confirmCancelFragment).commitAllowingStateLoss();
        setTitleText(DateUtil.getDateDescription(orderDetail.getP_r_start_off_time()));
	}


    /**
     * Paid-but-not-boarded state; setTime and the status text refresh only run if the fragment is
     * already attached at this point, otherwise the fragment is left to its own setup and the
     * later onReset/showAmount callbacks.
     */
    private void showPayedNoGetOn() {
        payedNoGetOnFragment = new DriveStatusPayedNoGetOnFragment();
        payedNoGetOnFragment.setResetListener((ResetListener) this);
        payedNoGetOnFragment.setAmountBinder((AmountBinder) this);
        payedNoGetOnFragment.setGetOnListener((GetOnListener) this);
        showFragment(payedNoGetOnFragment);
        setTitleText(DateUtil.getDateDescription(orderDetail.getP_r_start_off_time()));
        if (payedNoGetOnFragment.isAdded()) {
            payedNoGetOnFragment.setTime(orderDetail.getP_r_start_off_time(),orderDetail.getServer_time());
            refreshStatusText(orderDetail.getP_r_start_off_time(), orderDetail.getO_status(),orderDetail.getServer_time());
        }

    }

    /**
     * Evaluation state: only o_status "3" gets a title bar with the "印象标签" action; any other
     * status gets a plain dated title.
     */
    private void showEvaluate() {
		if ("3".equals(orderDetail.getO_status())) {
			setTitleBar(new DriverStatusFinishListener(this), DateUtil.getDateDescription(orderDetail.getP_r_start_off_time()), "印象标签", new DriverStatusImpressionListener(this));
		} else {
			setTitleText(DateUtil.getDateDescription(orderDetail.getP_r_start_off_time()));
		}
		evaluateFragment = new DriveStatusEvaluateFragment();
		evaluateFragment.setTitleStyler((TitleStyler) this);
		evaluateFragment.setSubtitleStyler((SubtitleStyler) this);
		evaluateFragment.setDismissListener(this);
		Bundle bundle = new Bundle();
		bundle.putString("o_driver_uid", orderDetail.getO_driver_uid());
		bundle.putString("o_passenger_uid", orderDetail.getO_passenger_uid());
		// The common bottom fragment created here gets both user ids but is never passed to
		// showFragment in this method.
		commonBottomFragment = new DriveStatusCommonBottomFragment();
		commonBottomFragment.setArguments(bundle);
		showFragment(evaluateFragment);
		// Scores are applied only if the evaluate fragment is already attached; dismiss applies
		// them again later.
		if (evaluateFragment != null && evaluateFragment.isAdded()) {
			applyEvaluateScores(orderDetail);
		}
	}


	/**
	 * Transactions are committed only between onPostResume and onPause/onStop, tracked by
	 * isAfterOnResume; a status arriving outside that window creates the fragment and stores it in
	 * its field but shows nothing.
	 */
	private void showFragment(BaseFragment fragment) {
        if (isAfterOnResume){
            getSupportFragmentManager().beginTransaction().replace(R.id.common_main, fragment).commitAllowingStateLoss();
        }
	}

	/**
	 * The handleStatus methods all delegate to showBottomFragment with the raw status.
	 */
	private void handleStatusNine(int status) {
        showBottomFragment(status);
	}

	private void handleStatusSix(int status) {
        showBottomFragment(status);

	}

	private void handleStatusThree(int status) {
        showBottomFragment(status);

	}


	private void handleStatusFour(int status) {
        showBottomFragment(status);

	}



	private void handleStatusFive(int status) {
        showBottomFragment(status);

	}

	private void handleStatusEleven(int status) {
        showBottomFragment(status);

	}


	private void handleStatusEight(int status) {
        showBottomFragment(status);

	}




	/**
	 * Paired with the unregister in onDestroy; the onEvent methods below are the subscribers.
	 */
	private void registerEventBus() {
		EventBus.getDefault().register(this);
	}

    // 即 onResumeFragments
    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Opens the window in which showFragment is allowed to commit.
        isAfterOnResume=true;
        LogUtil2.log("DriverStatusListToActivity","onResumeFragments isAfterOnResume="+isAfterOnResume);
    }

    /**
	 * 显示底部状态
	 */
	public void showBottomFragment(int orderStatus) {
		// A fresh common bottom fragment replaces any previous one and becomes the target of
		// refreshStatusText's last branch.
		commonBottomFragment = new DriveStatusCommonBottomFragment();
		commonBottomFragment.setReloadListener((ReloadListener) this);

		showFragment(commonBottomFragment);
		// Status -6 alone gets a title bar with a close listener and a "取消" action; every other
		// status just gets the dated title.
		if (orderStatus != -6){
			setTitleText(DateUtil.getDateDescription(orderDetail.getP_r_start_off_time()));
		}else {

			setTitleBar(new DriverStatusCloseListener(this), DateUtil.getDateDescription(orderDetail.getP_r_start_off_time()),"取消",new DriverStatusCancelListener(this));
		}
	}

    /**
     * Called by the paid-not-boarded fragment with minutes left before departure. 1 to 29 shows
     * the within-30 hint and above 30 the over-30 hint, each once per resume because the flags are
     * reset only in onResume; 0 refreshes the status text; exactly 30 or negative values do
     * nothing. Example: 45 shows the over-30 hint once, and a later call with 20 shows the
     * within-30 hint.
     */
    @Override
    public void showAmount(long minuteCount, TextView textView){
        if (null != textView){
            if (0<minuteCount&&minuteCount<30){
                LogUtil2.print("==","30分钟内");
                if (canShowWithin30 && null != payedNoGetOnFragment && payedNoGetOnFragment.isAdded()) {
                    payedNoGetOnFragment.showWithin30();
                    canShowWithin30=false;
                }
		    }else if (minuteCount>30){
                LogUtil2.print("==","30分钟外");
                if (canShowOver30 && null != payedNoGetOnFragment && payedNoGetOnFragment.isAdded()) {
                    payedNoGetOnFragment.showOver30();
                    canShowOver30=false;
                }
		    }else if (minuteCount==0){
                refreshStatusText(orderDetail.getP_r_start_off_time(), orderDetail.getO_status(),orderDetail.getServer_time());
		    }
	    }
    }

	/**
	 * A tag on the text view marks that the passenger has evaluated; then the evaluation result
	 * screen opens with evaluate_result 1, otherwise only a toast is shown.
	 */
	@Override
	public void applyStyle2(TextView textView) {
		buildEvaluateBundle();
		if (textView.getTag() != null) {
			evaluateIntent = new Intent(this, EvaluateResultInDriverActivity.class);
			evaluateBundle.putInt("evaluate_result", 1);
			evaluateIntent.putExtras(evaluateBundle);
		} else {
            showToast("乘客还未评价");
        }
        if (evaluateIntent != null) {
            startActivityForResult(evaluateIntent, 100);
            evaluateIntent = null;
        }
	}

	/**
	 * With a tag the result screen opens with evaluate_result 2; without one the evaluation form
	 * opens with evaluate_target 1. Both use request code 100.
	 */
	@Override
	public void applyStyle(TextView textView) {
		buildEvaluateBundle();
		if (textView.getTag() != null) {
			evaluateIntent = new Intent(this, EvaluateResultInDriverActivity.class);
			evaluateBundle.putInt("evaluate_result", 2);
			evaluateIntent.putExtras(evaluateBundle);
		} else {
			evaluateIntent = new Intent(this, EvaluateDriverOrPassengerActivity.class);
			evaluateBundle.putInt("evaluate_target", 1);
			evaluateIntent.putExtras(evaluateBundle);
		}
		if (evaluateIntent != null) {
			startActivityForResult(evaluateIntent, 100);
			evaluateIntent = null;
		}
	}

    /**
     * Once-per-resume guards for the two hints in showAmount.
     */
    private boolean canShowWithin30=true;
    private boolean canShowOver30=true;
    /**
     * True only between onPostResume and onPause/onStop; gates showFragment.
     */
    private boolean isAfterOnResume=false;
	@Override
	public void onDetailLoaded(OrderDetail result) {

        LogUtil2.log("DriverStatusListToActivity","receive orderDetail 来自： DriverStatusListToActivity");
		if (result != null) {
			orderDetail = result;
			// oId is rebuilt from the loaded order; rId is replaced by the detail's u_id only when
			// that string is empty.
			oId = "" + result.getO_id();
			if (TextUtils.isEmpty(oId))
				rId = result.getU_id();
			String p_r_status = result.getP_r_status();
			String status = result.getO_status();
			// A route status of "-2" (timed out) overrides the order status with "-100", which
			// dispatchStatus routes to the common bottom fragment and refreshStatusText turns into
			// the timeout text.
			if (TextUtils.equals("-2",p_r_status)){
				status = "-100"; //乘客拼车状态超时：p_r_status=-2 优先于 o_status
			}
			if (!TextUtils.isEmpty(status)) {
                LogUtil2.log("DriverStatusListToActivity","refreshDriverStatus isAfterOnResume="+isAfterOnResume);
				dispatchStatus(status);
			}
		}
	}



	/**
	 * Unparseable order statuses fall back to 0 for the description lookup. The "-100" case writes
	 * the timeout text to the paid-not-boarded fragment if one exists, otherwise to the common
	 * bottom fragment. Other statuses go to the first attached fragment among no-pay,
	 * paid-not-boarded and common bottom.
	 */
	public void refreshStatusText(String startOffTime, String orderStatus,String serverTime) {
		int os = 0;
		try {
			os = Integer.parseInt(orderStatus);
		} catch (NumberFormatException e1) {
			e1.printStackTrace();
		}

		try {
			String status = OrderStatusUtil.getDriverOrderDetailDescriptionWithOrderTimeAndOrderStatus(startOffTime, os, serverTime);//拼车状态
            if (TextUtils.equals(orderStatus,"-100")){
                if (null != payedNoGetOnFragment){
                    payedNoGetOnFragment.setStatusTextWithColor("发布的路线已经超时了", "#BF9D9D9D");
                }else if(null != commonBottomFragment){
                    commonBottomFragment.setStatusText("发布的路线已经超时了");
                    commonBottomFragment.setStatusColor("#BF9D9D9D");
                }
            }else {
                LogUtil2.log("DriverStatusListToActivity","车主底部的提示文字： "+status);
                if (noPayFragment != null && noPayFragment.isAdded()) {
                    noPayFragment.setStatusText(status);
                    // Text with "15分钟" or "乘客已支付" gets the #BFF5A623 color; text with "取消拼车" gets
                    // #BF9D9D9D, and because that check runs second it wins when both match.
                    if (status.contains("15分钟") || status.contains("乘客已支付")) {
                        noPayFragment.setStatusTextWithColor(status, "#BFF5A623");
                    }
                    if (status.contains("取消拼车")) {
                        noPayFragment.setStatusTextWithColor(status, "#BF9D9D9D");
                    }
                } else if (payedNoGetOnFragment != null && payedNoGetOnFragment.isAdded()) {
                    payedNoGetOnFragment.setStatusText(status);
                    if (status.contains("15分钟") || status.contains("乘客已支付")) {
                        payedNoGetOnFragment.setStatusTextWithColor(status, "#BFF5A623");
                    }
                    if (status.contains("取消拼车")) {
                        payedNoGetOnFragment.setStatusTextWithColor(status, "#BF9D9D9D");
                    }
                } else if (commonBottomFragment != null && commonBottomFragment.isAdded()) {
                    commonBottomFragment.setStatusText(status);
                    if (status.contains("15分钟") || status.contains("乘客已支付")) {
                        commonBottomFragment.setStatusColor("#BFF5A623");

                    }
                    if (status.contains("取消拼车")) {
                        commonBottomFragment.setStatusColor("#BF9D9D9D");
                    }
                }
            }
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}


	/**
	 * A score that is not exactly "0" counts as evaluated, so a null score also marks the side as
	 * evaluated. Example: passenger "4", driver "0" marks only the passenger.
	 */
	public void applyEvaluateScores(OrderDetail result) {
		String o_passenger_evaluate_score = result.getO_p_evaluate_score();
		String o_driver_evaluate_score = result.getO_d_evaluate_score();
		if (!TextUtils.equals(o_passenger_evaluate_score, "0"))
			evaluateFragment.markPassengerEvaluated();
		if (!TextUtils.equals(o_driver_evaluate_score, "0"))
			evaluateFragment.markDriverEvaluated();
	}


	/**
	 * Non-numeric input becomes -999, which matches no case, so the current fragment stays.
	 * Statuses 1, 2 and 3 get dedicated fragments, 0 and -7 the subscribe form, -10 the
	 * cancel-confirm screen; -100, -8, -6, -5, -4, -3, -9 and -11 all end up in
	 * showBottomFragment.
	 */
	public void dispatchStatus(String orderStatus) {
		int os = 0;
		try {
			os = Integer.parseInt(orderStatus);
		} catch (NumberFormatException e1) {
			os = -999;
			e1.printStackTrace();
		}
		switch (os) {
			/**
			 * 未付款  待支付
			 */
			case 1: {
				showNoPay();
			}
			break;
			/**
			 * 已支付，未上车
			 */
			case 2: {
				showPayedNoGetOn();
			}
			break;
			/**
			 * 已评价 待评价 待车主评价
			 */
			case 3: {
				showEvaluate();
			}
			break;
			case 0: {

				showSubscribe();

			}
			break;
			case -7: {
                showSubscribe();

			}
			break;
			case -10: {

				showConfirmCancel();
			}
			break;

			// 以下状态都显示通用底部
			case -100:
			case -8: {

				handleStatusEight(os);
			}
			break;
			case -6: {
				handleStatusSix(os);
			}
			break;
			case -5: {

				handleStatusFive(os);
			}
			break;
			case -4: {

				handleStatusFour(os);
			}
			break;
			case -3: {
				handleStatusThree(os);
			}
			break;
			case -9: {

				handleStatusNine(os);
			}
			break;
			case -11: {

				handleStatusEleven(os);

			}
			break;





		}

	}


	/**
	 * Subscribe outcome: only a success reloads the order detail, which then dispatches the new
	 * status.
	 */
	@Override
	public void onResult(boolean isSuccess) {
		if (isSuccess) {
			headFragment.reloadOrderDetail();
		}
	}

	/**
	 * Loads the layout holding the common_head and common_main containers before any fragment is
	 * added.
	 */
	public void initView() {
		setContentView(R.layout.activity_passenger_common_new);
		showFinishTitle();

	}

	/**
	 * Requires intent extras. On a restored activity it first reuses the head fragment found in
	 * common_head; otherwise a new one is added. When it is already attached, as on every resume
	 * after the first, the static passenger id is updated and the detail reloaded, so returning to
	 * the screen always refreshes the status.
	 */
	public void loadIntentData() {
		Bundle b = getIntent().getExtras();
		oId = b.getString("o_id");
		rId = b.getString("r_id");
		isSfc = b.getBoolean("is_sfc");
		LogUtil2.log("DriverStatusListToActivity","initData: r_id="+rId+" o_id="+oId);
		if (headFragment == null && savedState != null) {
			headFragment = (PassengerHeadAndRouteInfoFragment) getSupportFragmentManager().findFragmentById(R.id.common_head);
			if (null != headFragment) {
				headFragment.setOrderInfo(this);
			}
		}
		if (headFragment == null) {
			headFragment = PassengerHeadAndRouteInfoFragment.newInstance(rId, isSfc);
			headFragment.setOrderInfo(this);
			getSupportFragmentManager().beginTransaction().add(R.id.common_head, headFragment).commitAllowingStateLoss();

		} else if (null != headFragment && headFragment.isAdded()) {
			PassengerHeadAndRouteInfoFragment.setPassengerId(rId);
			headFragment.reloadOrderDetail();
		}
	}



	public void openCancelAfterPayed() {
		startActivity(new Intent(this, DriverCancelAfterPayedActivity.class));
	}

	/**
	 * Returns the current order id.
	 */
	@Override
	public String getOrigin() {
		return oId;
	}

	/**
	 * Only result code 110 is handled, whatever the request code, and it reloads the order detail.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
			case 110: {
				headFragment.reloadOrderDetail();
			}
			break;

		}
	}

	/**
	 * The bus is registered before the layout so events during creation reach the handlers;
	 * savedState is read later in loadIntentData.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerEventBus();
		initView();
		savedState = savedInstanceState;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// Clears the reference set in showNoPay.
		if (null != noPayFragment) {
			noPayFragment.setActivity((DriverStatusListToActivity) null);
		}
	}

	public void onEvent(ChatEvent event) {
        if (null != headFragment){
            headFragment.refreshBadge();
        }
	}

	/**
	 * The tip and refresh events below all reload the detail for the current route only when their
	 * bundle matches rId.
	 */
	public void onEvent(DriverTakenTipRefreshEvent event) {
		if (StringUtil.isEqual(event.getBundle(), rId)) {
			headFragment.loadOrderDetail(rId);
		}
	}
	public void onEvent(PincheTakenTipRefreshEvent event) {
		if (StringUtil.isEqual(event.getBundle(), rId)) {
			headFragment.loadOrderDetail(rId);
		}
	}
	public void onEvent(PincheTakenTipEvent event) {
		if (StringUtil.isEqual(event.getBundle(), rId)) {
			headFragment.loadOrderDetail(rId);
		}
	}
	public void onEvent(PincheTakenTipNoticeEvent event) {
		if (StringUtil.isEqual(event.getBundle(), rId)) {
			headFragment.loadOrderDetail(rId);
		}
	}
	public void onEvent(PincheTakenTipAlertEvent event) {
		if (StringUtil.isEqual(event.getBundle(), rId)) {
			headFragment.loadOrderDetail(rId);
		}
	}
	public void onEvent(PincheTakenTipHintEvent event) {
		if (StringUtil.isEqual(event.getBundle(), rId)) {
			headFragment.loadOrderDetail(rId);
		}
	}
	public void onEvent(DriverPincheTakenTipRefreshEvent event) {
		if (StringUtil.isEqual(event.getBundle(), rId)) {
			headFragment.loadOrderDetail(rId);
		}
	}
	public void onEvent(DriverRefreshBundleEvent event) {
		if (StringUtil.isEqual(event.getBundle(), rId)) {
			headFragment.loadOrderDetail(rId);
		}
	}
	public void onEvent(BundleHolder event) {
		if (StringUtil.isEqual(event.getBundle(), rId)) {
			headFragment.loadOrderDetail(rId);
		}
	}

	/**
	 * Merges the event bundle into the current intent so the next loadIntentData picks up the new
	 * ids; a differing route id is loaded now, while the rId field itself is updated only on the
	 * next resume.
	 */
	public void onEvent(DriverDetailRefreshEvent event) {
		Bundle bundle = event.getBundle();
		String  new_r_id= bundle.getString("r_id");
		Intent intent = getIntent();
		intent.putExtras(bundle);
		if (!TextUtils.equals(rId,new_r_id)) {
			LogUtil2.log("DriverStatusListToActivity", "r_id="+rId+"  new_r_id="+new_r_id);

			headFragment.loadOrderDetail(new_r_id);
		}

	}


	/**
	 * Replacing the intent lets the following onResume read the new extras.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
        isAfterOnResume=false;
	}

	@Override
	protected void onResume() {
		super.onResume();
        // Allows each 30-minute hint to show once more in this resume.
        canShowOver30 = true;
        canShowWithin30 = true;
		loadIntentData();
	}

    /**
     * Releases and removes the paid-not-boarded fragment when the screen is no longer visible; the
     * field still points to it, and showPayedNoGetOn builds a new one the next time.
     */
    @Override
    protected void onStop() {
        super.onStop();
        isAfterOnResume=false;
        if (null!=payedNoGetOnFragment&&payedNoGetOnFragment.isAdded()){
            payedNoGetOnFragment.release();
            getSupportFragmentManager().beginTransaction().remove(payedNoGetOnFragment).commitAllowingStateLoss();
        }


    }

    /**
     * Returns the current route id.
     */
    @Override
	public String getDestination() {
		return rId;
	}


	/**
	 * Returns the is_sfc flag read from the intent.
	 */
	@Override
	public boolean isReady() {
		return isSfc;
	}

	/**
	 * Rebuilt on every call so each launch carries the current order detail and ids.
	 */
	public void buildEvaluateBundle() {
		evaluateBundle = new Bundle();
		evaluateBundle.putSerializable("order_detail", getOrderDetail());
		evaluateBundle.putString("o_id", oId);
		evaluateBundle.putString("r_id", rId);
		evaluateBundle.putString("from", "EvaluateBothInDriverActiivity");
	}

	/**
	 * Re-applies evaluation marks from the stored detail when the evaluate fragment's dialog
	 * closes.
	 */
	@Override
	public void dismiss() {
		applyEvaluateScores(orderDetail);
	}

	/**
	 * The timeout, reset, refresh and retry callbacks recompute the status text from the stored
	 * detail; they need onDetailLoaded to have run first.
	 */
	@Override
	public void onTimeout() {
		refreshStatusText(orderDetail.getP_r_start_off_time(), orderDetail.getO_status(),orderDetail.getServer_time());
	}

	@Override
	public void onReset() {
		refreshStatusText(orderDetail.getP_r_start_off_time(), orderDetail.getO_status(),orderDetail.getServer_time());
        // Also restarts the paid-not-boarded fragment's timer from the stored departure and server
        // times.
        payedNoGetOnFragment.setTime(orderDetail.getP_r_start_off_time(),orderDetail.getServer_time());
	}

	@Override
	public void refresh() {
		refreshStatusText(orderDetail.getP_r_start_off_time(), orderDetail.getO_status(),orderDetail.getServer_time());
	}

	@Override
	public void retry() {
		refreshStatusText(orderDetail.getP_r_start_off_time(), orderDetail.getO_status(),orderDetail.getServer_time());
	}

	public OrderDetail getOrderDetail() {
		return orderDetail;
	}

	/**
	 * After boarding is confirmed, reloading the detail moves the screen to the next status.
	 */
	@Override
	public void onGetOn() {
        headFragment.reloadOrderDetail();
	}
}
