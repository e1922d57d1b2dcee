/*
 * A three-tab selector created through newInstance, which stores the three captions as arguments.
 * onCreate reads them back, and onCreateView inflates fragment_appointment, binds each row with
 * its label and underline, shows the captions, and gives each row a tab listener built with this
 * fragment. Getters expose the rows, and setters store click listeners in package-private fields.
 */
package com.selvifen.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selvifen.R;

/**
 * 三个 Radio的Fragment
 * 
 */
public class ThreeRadioSelectFragment extends Fragment {

	private String firstText;
	private String secondText;
	private String thirdText;
	private FrameLayout firstRow;
	private FrameLayout secondRow;
	private FrameLayout thirdRow;

	TextView firstLabel;
	TextView secondLabel;
	TextView thirdLabel;

	View firstLine;
	View secondLine;
	View thirdLine;

	View.OnClickListener firstClickListener;
	View.OnClickListener secondClickListener;
	View.OnClickListener thirdClickListener;

	public ThreeRadioSelectFragment() {
		super();
	}

	/**
	 * Use this factory method to create a new instance of this fragment using
	 * the provided parameters.
	 * 
	 * @return A new instance of fragment ThreeRadioSelectFragment.
	 */
	public static ThreeRadioSelectFragment newInstance(String text1,
			String text2, String text3) {
		// The captions travel in the argument Bundle rather than through constructor parameters,
		// so an instance the framework re-creates still gets them in onCreate.
		ThreeRadioSelectFragment fragment = new ThreeRadioSelectFragment();
		Bundle args = new Bundle();
		args.putString("param1", text1);
		args.putString("param2", text2);
		args.putString("param3", text3);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Returns null until onCreateView has bound the rows.
	 */
	public FrameLayout getThirdRow() {
		return thirdRow;
	}

	/**
	 * Only stores the listener. In onCreateView the rows are wired to the tab listener classes,
	 * not to this field.
	 */
	public void setFirstClickListener(View.OnClickListener listener) {
		this.firstClickListener = listener;
	}

	public FrameLayout getSecondRow() {
		return secondRow;
	}

	public void setSecondClickListener(View.OnClickListener listener) {
		this.secondClickListener = listener;
	}

	public FrameLayout getFirstRow() {
		return firstRow;
	}

	public void setThirdClickListener(View.OnClickListener listener) {
		this.thirdClickListener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no arguments the captions stay null, so the labels show empty text.
		if (getArguments() != null) {
			firstText = getArguments().getString("param1");
			secondText = getArguments().getString("param2");
			thirdText = getArguments().getString("param3");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(
				R.layout.fragment_appointment, container, false);

		firstRow = (FrameLayout) view.findViewById(R.id.radio1);
		secondRow = (FrameLayout) view.findViewById(R.id.radio2);
		thirdRow = (FrameLayout) view.findViewById(R.id.radio3);

		firstLabel = (TextView) view.findViewById(R.id.tv_qiangdan);
		secondLabel = (TextView) view.findViewById(R.id.tv_daijie);
		thirdLabel = (TextView) view.findViewById(R.id.tv_gaojia);

		firstLine = view.findViewById(R.id.line1);
		secondLine = view.findViewById(R.id.line2);
		thirdLine = view.findViewById(R.id.line3);

		firstLabel.setText(firstText);
		secondLabel.setText(secondText);
		thirdLabel.setText(thirdText);

		// Each row gets its own listener object that holds this fragment.
		firstRow.setOnClickListener(new ThreeRadioFirstTabListener(this));
		secondRow.setOnClickListener(new ThreeRadioSecondTabListener(this));
		thirdRow.setOnClickListener(new ThreeRadioThirdTabListener(this));

		return view;
	}

}
