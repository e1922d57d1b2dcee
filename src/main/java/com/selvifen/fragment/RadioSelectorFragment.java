/*
 * A four-tab selector. onCreate reads the four tab captions from the arguments under param1 to
 * param4. onCreateView then inflates fragment_appointment_base, finds each row with its label and
 * underline, shows the captions, and gives each row its own tab listener built with this fragment.
 * The caller must supply those arguments, since this class has no factory method. The labels,
 * underlines and listener fields are package-private and open to the other classes of this
 * package.
 */
package com.selvifen.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvifen.R;

/**
 * 四个 Radio的Fragment
 * 
 * 
 */
public class RadioSelectorFragment extends Fragment {

	private String firstText;
	private String secondText;
	private String thirdText;

	private String fourthText;
	private RelativeLayout row1;
	private RelativeLayout row2;
	private RelativeLayout row3;
	private RelativeLayout row4;

	TextView text1;
	TextView text2;
	TextView text3;
	TextView text4;

	View line1;
	View line2;
	View line3;
	View line4;

	View.OnClickListener clickListener1;
	View.OnClickListener clickListener2;
	View.OnClickListener clickListener3;
	View.OnClickListener clickListener4;

	public RadioSelectorFragment() {
		super();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without arguments all four captions stay null, and each label then shows empty text.
		if (getArguments() != null) {
			firstText = getArguments().getString("param1");
			secondText = getArguments().getString("param2");
			thirdText = getArguments().getString("param3");
			fourthText = getArguments().getString("param4");
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_appointment_base,
				container, false);

		row1 = (RelativeLayout) view.findViewById(R.id.appointment_base_layout1);
		row2 = (RelativeLayout) view.findViewById(R.id.appointment_base_layout2);
		row3 = (RelativeLayout) view.findViewById(R.id.appointment_base_layout3);
		row4 = (RelativeLayout) view.findViewById(R.id.appointment_base_layout4);

		text1 = (TextView) view.findViewById(R.id.tv_sremen);
		text2 = (TextView) view.findViewById(R.id.tv_shujia);
		text3 = (TextView) view.findViewById(R.id.tv_jingsuan);
		text4 = (TextView) view.findViewById(R.id.tv_zhaosu);

		line1 = view.findViewById(R.id.appointment_base_line1);
		line2 = view.findViewById(R.id.appointment_base_line2);
		line3 = view.findViewById(R.id.appointment_base_line3);
		line4 = view.findViewById(R.id.appointment_base_line4);

		// onCreate runs before onCreateView, so the captions have already been read when they are
		// set here.
		text1.setText(firstText);
		text2.setText(secondText);
		text3.setText(thirdText);
		text4.setText(fourthText);

		// Each row gets a fresh listener object holding this fragment.
		row1.setOnClickListener(new RadioSelectorFirstTabListener(this));
		row2.setOnClickListener(new RadioSelectorSecondTabListener(this));
		row3.setOnClickListener(new RadioSelectorThirdTabListener(this));
		row4.setOnClickListener(new RadioSelectorFourthTabListener(this));

		return view;
	}

}
