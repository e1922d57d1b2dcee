/*
 * Shows the success screen after a passenger's ride is taken, with evaluation buttons,
 * red-envelope sharing and a share link. onCreateView inflates the layout, initViews finds views
 * and attaches click handlers, and loadData reads the order detail from the arguments to set
 * evaluation state, envelope visibility and share fields. onClick handles copy, banner close and
 * the two evaluation buttons, opening the evaluation or result screen with a bundle built from the
 * order. share builds share parameters from the title and URL stored by loadData, and the
 * red-envelope listeners receive this fragment.
 */
package com.selvifen.passenger.pinche.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.selvifen.R;
import com.selvifen.driver.pinche.EvaluateDriverOrPassengerActivity;
import com.selvifen.fragment.BaseFragment;
import com.selvifen.model.OrderDetail;
import com.selvifen.onekeyshare.OneKeyShareParams;
import com.selvifen.passenger.pinche.EvaluateResultInPassengerActivity;
import com.selvifen.util.AppUtils2;

/**
 * 接车成功
 * 
 */
public class PincheSuccessPromtsFragment extends BaseFragment implements
		View.OnClickListener {
	private View rootView;

	private TextView passengerEvaluateView, driverEvaluateView;

	private final String tag = this.getClass().getSimpleName();
	private int counter = 0;
	private OrderDetail orderDetail;
	private String orderId, routeId;
	private Bundle arguments;
	private Activity activity4;
	private ImageView openEnvelopeButton;
	private ImageView closedEnvelopeImage;
	private TextView shareRemarkText;
	TextView redEnvelopeLabel;
	TextView redEnvelopeAmount;
	LinearLayout closeBannerLayout;
	private TextView shareUrlText;
	private String shareUrl;
	private String shareTitle;
	private LinearLayout redEnvLayoutOne;
	private LinearLayout redEnvLayoutTwo;
	
	/**
	 * Sends share content to the platform named by partnerKey; shareTitle and shareUrl are null
	 * unless loadData has already run with an order detail.
	 */
	void share(String partnerKey) {
		ShareSDK.initSDK(getActivity());
		OneKeyShareParams oks = new OneKeyShareParams();
		oks.setTitle(shareTitle);
		// Without an order detail, a single space is used for both text and image URL instead of
		// null.
		if(orderDetail != null)
		{
			oks.setText(orderDetail.getShare_content());
			oks.setImageUrl(orderDetail.getShare_image());
		}else{
			oks.setText(" ");
			oks.setImageUrl(" ");
		}
		oks.setUrl(shareUrl);
		oks.setPlatform(partnerKey);
		oks.show(getActivity());
	}
	
	
	/**
	 * 复制分享链接
	 */
	@SuppressWarnings("deprecation")
	private void copyShareUrl() {
		// Copies the text currently shown in shareUrlText, which loadData sets from the share URL.
		ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
		clipboardManager.setText(shareUrlText.getText().toString());
	}

	/**
	 * This fragment handles the copy, close-banner and evaluate clicks in onClick; the two
	 * red-envelope layouts have their own listeners.
	 */
	public void initViews() {

		shareUrlText = (TextView) rootView.findViewById(R.id.tv_share_url);
		rootView.findViewById(R.id.iv_copy_copy_campaign_url).setOnClickListener(this);
		rootView.findViewById(R.id.iv_button_close_half_coupon).setOnClickListener(this);
		closeBannerLayout = (LinearLayout) rootView.findViewById(R.id.layout_half_coupon);
		passengerEvaluateView = (TextView) rootView
				.findViewById(R.id.tv_passenger_evaluate);
		driverEvaluateView = (TextView) rootView
				.findViewById(R.id.tv_driver_evaluate);
		passengerEvaluateView.setOnClickListener(this);
		driverEvaluateView.setOnClickListener(this);
		
		redEnvLayoutOne = (LinearLayout) rootView
				.findViewById(R.id.layout_first_red_envelope);
		redEnvLayoutOne.setOnClickListener(new RedEnvWechatClickListener(this));
		
		redEnvLayoutTwo = (LinearLayout) rootView
				.findViewById(R.id.layout_second_red_envelope);
		redEnvLayoutTwo.setOnClickListener(new RedEnvMomentsClickListener(this));
		
		openEnvelopeButton = (ImageView) rootView
				.findViewById(R.id.iv_red_envelop_open);
		closedEnvelopeImage = (ImageView) rootView
				.findViewById(R.id.iv_red_envelop_close);
		shareRemarkText = (TextView) rootView.findViewById(R.id.tv_share_remark);
		redEnvelopeLabel = (TextView) rootView.findViewById(R.id.tv_red_envelope_label);
		redEnvelopeAmount = (TextView) rootView.findViewById(R.id.tv_red_envelope_amount);
	}

	/**
	 * A score counts as evaluated only when it is non-empty and not "0"; evaluated buttons are
	 * restyled and tagged so onClick can tell them apart.
	 */
	public void showEvaluateStatus(OrderDetail orderDetail) {
		if (orderDetail != null) {
			String o_p_evaluate_score = orderDetail.getO_p_evaluate_score();
			String o_d_evaluate_score = orderDetail.getO_d_evaluate_score();

			if (!TextUtils.isEmpty(o_p_evaluate_score)
					&& !o_p_evaluate_score.equals("0")) {
				passengerEvaluateView.setText("您已评价");
				passengerEvaluateView.setBackgroundDrawable(getResources()
						.getDrawable(R.drawable.bg_evaluate_has));
				passengerEvaluateView.setTextColor(getResources().getColor(
						R.color.evaluate_status_hint_color));
				// 已经评论的标志位
				passengerEvaluateView.setTag(R.drawable.alipay_icon, true);
			}

			if (!TextUtils.isEmpty(o_d_evaluate_score)
					&& !o_d_evaluate_score.equals("0")) {
				driverEvaluateView.setText("车主已评");
				driverEvaluateView.setBackgroundDrawable(getResources()
						.getDrawable(R.drawable.bg_evaluate_has));
				driverEvaluateView.setTextColor(getResources().getColor(
						R.color.evaluate_status_hint_color));
				// 已经评论的标志位
				driverEvaluateView.setTag(R.drawable.alipay_icon, true);
			}
		}
	}

	@Override
	public void loadData() {
		activity4 = getActivity();
		arguments = this.getArguments();
		orderId = arguments.getString("o_id");
		routeId = arguments.getString("r_id");
		// Expects arguments to be set; a missing order_detail skips the envelope and share setup,
		// leaving share fields null.
		orderDetail = (OrderDetail) arguments.getSerializable("order_detail");
		
		showEvaluateStatus(orderDetail);
		if(orderDetail != null)
		{
			String is_show_redenv = orderDetail.getIs_show_redenv();
			// Envelope views are configured only when is_show_redenv is exactly "1"; any other
			// value leaves the layout's defaults.
			if("1".equals(is_show_redenv))
			{
				if(TextUtils.isEmpty(orderDetail.getShare_remark()))
				{
					shareRemarkText.setText("搭车成功");
				}else{
					shareRemarkText.setText(orderDetail.getShare_remark());
				}
				String is_redenv_over = orderDetail.getIs_redenv_over();
				// An opened envelope shows the open button, both share layouts and the remark, and
				// hides the closed image with its label and amount.
				if("1".equals(is_redenv_over))//已经拆过
				{
					openEnvelopeButton.setEnabled(true);
					openEnvelopeButton.setVisibility(View.VISIBLE);
					closedEnvelopeImage.setVisibility(View.GONE);
					redEnvelopeLabel.setVisibility(View.GONE);
					redEnvelopeAmount.setVisibility(View.GONE);
					redEnvLayoutOne.setVisibility(View.VISIBLE);
					redEnvLayoutTwo.setVisibility(View.VISIBLE);
					shareRemarkText.setVisibility(View.VISIBLE);
				}else if("0".equals(is_redenv_over)){//还没有拆
					
					openEnvelopeButton.setVisibility(View.GONE);
					closedEnvelopeImage.setVisibility(View.VISIBLE);
					redEnvelopeLabel.setVisibility(View.VISIBLE);
					redEnvelopeAmount.setVisibility(View.VISIBLE);
					redEnvLayoutOne.setVisibility(View.GONE);
					redEnvLayoutTwo.setVisibility(View.GONE);
					shareRemarkText.setVisibility(View.GONE);
				}else if("0".equals(is_show_redenv)){
					openEnvelopeButton.setVisibility(View.INVISIBLE);
				}
			}
			
			if(orderDetail != null)
			{
				// These share fields are the ones share() later uses.
				shareTitle = orderDetail.getShare_title();
				shareUrl = orderDetail.getShare_url();
				shareUrlText.setText(shareUrl);
			}
		}
	}

	@Override
	public void onClick(View view) {
		
		// With no order detail the whole handler does nothing, so even copy and close-banner
		// clicks are ignored.
		if(orderDetail != null)
		{
			Intent intent = null;
			// The bundle is built for every click but only used when one of the evaluate cases
			// sets an intent.
			Bundle bundle = new Bundle();
			bundle.putString("o_id", orderId);
			bundle.putString("r_id", routeId);
			bundle.putSerializable("order_detail", orderDetail);
			bundle.putString("from", "PassengerPincheSuccessActivity");
			
			switch (view.getId()) {
			case R.id.iv_copy_copy_campaign_url:
				// The toast is shown before the copy runs.
				AppUtils2.showShortToast("复制成功");
				copyShareUrl();
				break;
			case R.id.iv_button_close_half_coupon:
				closeBannerLayout.setVisibility(View.INVISIBLE);
				break;
			case R.id.tv_driver_evaluate:
				// A tagged driver button opens the result screen with evaluate_result 2; without
				// the tag only a toast is shown and no screen opens.
				if (driverEvaluateView.getTag(R.drawable.alipay_icon) != null) {
					intent = new Intent(activity4,
							EvaluateResultInPassengerActivity.class);
					bundle.putInt("evaluate_result", 2);
				} else {
					// 车主还未评价
					showToast("车主还未评价");
				}
				break;
			case R.id.tv_passenger_evaluate:
				// An untagged passenger button opens the evaluation screen with evaluate_target 2;
				// once tagged it opens the result screen with evaluate_result 1.
				if (passengerEvaluateView.getTag(R.drawable.alipay_icon) == null) {
					bundle.putInt("evaluate_target", 2);
					intent = new Intent(activity4,
							EvaluateDriverOrPassengerActivity.class);
				} else {
					bundle.putInt("evaluate_result", 1);
					intent = new Intent(activity4,
							EvaluateResultInPassengerActivity.class);
				}
				break;

			default:
				break;
			}

			// Only the evaluate cases create an intent, so copy and close-banner clicks start
			// nothing.
			if (intent != null) {
				intent.putExtras(bundle);
				startActivity(intent);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// initViews must come before loadData, which fills and toggles the views found there.
		rootView = inflater.inflate(R.layout.fragment_received, null);
		initViews();
		loadData();
		return rootView;
	}
	
}
