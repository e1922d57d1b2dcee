package com.selvifen.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelrovio.vv.R;

import java.util.ArrayList;

import kankan.wheel.widget.WheelView;

/**
 * 数量滚轮选择框：参数 "numbers" 为可选数量，确定时回调所选数量
 */
public class SelectNumFragmentDialog extends DialogFragment implements View.OnClickListener {
	ArrayList<Integer> numbers;
	int selectedIndex;
	private OnNumberSelectedListener selectedListener;

	public void setOnNumberSelectedListener(OnNumberSelectedListener selectedListener) {
		this.selectedListener = selectedListener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		numbers = getArguments().getIntegerArrayList("numbers");
		View view = inflater.inflate(R.layout.fragment_dialog_wheel_select_num, null);
		WheelView wheel = (WheelView) view.findViewById(R.id.wv_num_people);
		wheel.setViewAdapter(new SelectNumAdapter(this, getActivity()));
		wheel.setVisibleItems(5);
		wheel.setCurrentItem(selectedIndex);
		wheel.addChangingListener(new NumWheelListener(this));
		view.findViewById(R.id.ok_tv).setOnClickListener(this);
		view.findViewById(R.id.cancel_tv).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ok_tv && selectedListener != null) {
			selectedListener.onNumberSelected(numbers.get(selectedIndex));
		}
		dismiss();
	}
}
