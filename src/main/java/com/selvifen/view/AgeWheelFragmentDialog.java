package com.selvifen.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelrovio.vv.R;

import kankan.wheel.widget.WheelView;

/**
 * 年龄段滚轮选择框，确定时回调所选下标
 */
public class AgeWheelFragmentDialog extends DialogFragment implements View.OnClickListener {
	int selectedIndex;
	private IndexValueListener selectedListener;

	public void setOnSelectedListener(IndexValueListener selectedListener) {
		this.selectedListener = selectedListener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		View view = inflater.inflate(R.layout.fragment_dialog_wheel_age_bracket, null);
		WheelView wheel = (WheelView) view.findViewById(R.id.wv_age_bracket);
		wheel.setViewAdapter(new AgeWheelAdapter(this, getActivity()));
		wheel.setVisibleItems(5);
		wheel.setCurrentItem(selectedIndex);
		wheel.addChangingListener(new AgeWheelListener(this));
		view.findViewById(R.id.ok_tv).setOnClickListener(this);
		view.findViewById(R.id.cancel_tv).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ok_tv && selectedListener != null) {
			selectedListener.onValue(selectedIndex);
		}
		dismiss();
	}
}
