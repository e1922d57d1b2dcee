package com.selvifen.driver.pinche.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.fragment.BaseFragment;

/**
 * 车主拼车状态：评价（乘客评价车主、车主评价乘客）
 */
public class DriveStatusEvaluateFragment extends BaseFragment implements View.OnClickListener {

	private TextView passengerEvaluateButton;
	private TextView driverEvaluateButton;
	private TitleStyler titleStyler;
	private SubtitleStyler subtitleStyler;
	private DismissListener dismissListener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_status_evaluate, container, false);
		passengerEvaluateButton = (TextView) view.findViewById(R.id.tv_evaluate_passenger);
		driverEvaluateButton = (TextView) view.findViewById(R.id.tv_evaluate_driver);
		passengerEvaluateButton.setText("乘客未评");
		driverEvaluateButton.setText("评价乘客");
		passengerEvaluateButton.setOnClickListener(this);
		driverEvaluateButton.setOnClickListener(this);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		loadData();
	}

	@Override
	public void loadData() {
		if (dismissListener != null) {
			dismissListener.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == passengerEvaluateButton) {
			if (titleStyler != null) {
				titleStyler.applyStyle2(passengerEvaluateButton);
			}
		} else if (v == driverEvaluateButton) {
			if (subtitleStyler != null) {
				subtitleStyler.applyStyle(driverEvaluateButton);
			}
		}
	}

	public void setTitleStyler(TitleStyler titleStyler) {
		this.titleStyler = titleStyler;
	}

	public void setSubtitleStyler(SubtitleStyler subtitleStyler) {
		this.subtitleStyler = subtitleStyler;
	}

	public void setDismissListener(DismissListener dismissListener) {
		this.dismissListener = dismissListener;
	}

	public void markPassengerEvaluated() {
		passengerEvaluateButton.setText("乘客已评");
		passengerEvaluateButton.setBackgroundResource(R.drawable.bt_without_border_disabled);
		passengerEvaluateButton.setTextColor(getResources().getColor(R.color.gray_bg));
		passengerEvaluateButton.setTag(true);
	}

	public void markDriverEvaluated() {
		driverEvaluateButton.setText("您已评价");
		driverEvaluateButton.setBackgroundResource(R.drawable.bt_without_border_disabled);
		driverEvaluateButton.setTextColor(getResources().getColor(R.color.gray_bg));
		driverEvaluateButton.setTag(true);
	}
}
