/*
 * Dialog that shares an order's link to WeChat or Moments, or copies the link to the clipboard.
 * onCreate takes the order detail from the host, which must be a PassengerActivity.
 * onActivityCreated copies the share title and URL into fields and the URL text, and shareTo
 * builds share parameters from those fields plus the order's content and image. When WeChat is
 * missing, the share buttons reveal the option panel instead of sharing.
 */
package com.selvifen.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.selvifen.R;
import com.selvifen.model.OrderDetail;
import com.selvifen.onekeyshare.OneKeyShareParams;
import com.selvifen.passenger.pinche.PassengerActivity;
import com.selvifen.util.AppUtils2;

/**
 * 红包对话框。
 */
public class HongBaoDialogFragment extends DialogFragment implements OnClickListener {
	private String shareTitle;
	private String shareUrl;
	private TextView urlText;
	private OrderDetail orderDetail;
	/**
	 * Hidden with GONE once a share starts and shown when WeChat is missing. The close button sets
	 * it INVISIBLE, which keeps its space in the layout.
	 */
	private LinearLayout shareOptions;//分享选项

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.btnWeixinShare:
			if (AppUtils2.isWeChatInstalled(getActivity())) {
				shareOptions.setVisibility(View.GONE);
				AppUtils2.showShortToast("分享微信");
				shareTo(Wechat.NAME);
			} else {
				shareOptions.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.btnMomentShare:
			if (AppUtils2.isWeChatInstalled(getActivity())) {
				shareOptions.setVisibility(View.GONE);
				AppUtils2.showShortToast("分享朋友圈");
				shareTo(WechatMoments.NAME);
			} else {
				shareOptions.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.btnMoreShare:
			dismiss();
			break;
		case R.id.tvCopyUrl:
			// The toast appears before the copy runs.
			AppUtils2.showShortToast("复制成功");
			copyUrlToClipboard();
			break;
		case R.id.tvClose:
			shareOptions.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
	}

	/**
	 * Initialises the share SDK on every call. With no order detail, a single space is sent as
	 * both text and image URL.
	 */
	private void shareTo(String platForm) {
		ShareSDK.initSDK(getActivity());
		OneKeyShareParams oneKeyShareParams = new OneKeyShareParams();
		oneKeyShareParams.setTitle(shareTitle);
		if (orderDetail != null) {
			oneKeyShareParams.setText(orderDetail.getShare_content());
			oneKeyShareParams.setImageUrl(orderDetail.getShare_image());
		} else {
			oneKeyShareParams.setText(" ");
			oneKeyShareParams.setImageUrl(" ");
		}
		oneKeyShareParams.setUrl(shareUrl);
		oneKeyShareParams.setPlatform(platForm);
		oneKeyShareParams.show(getActivity());

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Throws ClassCastException if the host is any other activity; the returned detail may be
		// null.
		orderDetail = ((PassengerActivity) getActivity()).getOrderDetail();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return createContentView();
	}

	private View createContentView() {
		// Inflated without a parent and returned from onCreateView; this one click handler serves
		// all five controls.
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_hongbao_dialog, null);
		view.findViewById(R.id.btnMomentShare).setOnClickListener(this);
		view.findViewById(R.id.btnWeixinShare).setOnClickListener(this);
		view.findViewById(R.id.btnMoreShare).setOnClickListener(this);
		urlText = (TextView) view.findViewById(R.id.tvUrl);
		view.findViewById(R.id.tvCopyUrl).setOnClickListener(this);
		view.findViewById(R.id.tvClose).setOnClickListener(this);
		shareOptions = (LinearLayout) view.findViewById(R.id.shareOptions);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Without order detail, the title and URL stay null and the URL text keeps its layout
		// text.
		if (orderDetail != null) {
			shareTitle = orderDetail.getShare_title();
			shareUrl = orderDetail.getShare_url();
			urlText.setText(shareUrl);
		}

	}

	private void copyUrlToClipboard() {
		ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(
				Context.CLIPBOARD_SERVICE);
		// Copies whatever the URL text shows, which is the share URL once onActivityCreated has
		// set it.
		cmb.setText(urlText.getText().toString());
	}
}
