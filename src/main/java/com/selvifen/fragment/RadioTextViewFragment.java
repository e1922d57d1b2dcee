/*
 * A two-tab selector. onCreate takes the two captions from param1 and param2. onCreateView
 * inflates fragment_radio_text_view, binds the left and right rows, labels and underlines, shows
 * the captions, and attaches one tab listener per side, each built with this fragment.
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
 * 两个 Radio的Fragment
 * 
 */
public class RadioTextViewFragment extends Fragment {

	private String firstText;
	private String secondText;

	private FrameLayout leftRow;
	private FrameLayout rightRow;

	TextView leftText;
	TextView rightText;

	View leftLine;
	View rightLine;

	View.OnClickListener leftClickListener;
	View.OnClickListener rightClickListener;

	public RadioTextViewFragment() {
		super();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no arguments both captions stay null, and the labels show empty text.
		if (getArguments() != null) {
			firstText = getArguments().getString("param1");
			secondText = getArguments().getString("param2");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_radio_text_view,
				container, false);

		// The right side uses the layout's radio3, tv_gaojia and line3 ids.
		leftRow = (FrameLayout) view.findViewById(R.id.radio1);
		rightRow = (FrameLayout) view.findViewById(R.id.radio3);

		leftText = (TextView) view.findViewById(R.id.tv_qiangdan);
		rightText = (TextView) view.findViewById(R.id.tv_gaojia);

		leftLine = view.findViewById(R.id.line1);
		rightLine = view.findViewById(R.id.line3);

		leftText.setText(firstText);
		rightText.setText(secondText);

		// Each side gets its own listener object that holds this fragment.
		leftRow.setOnClickListener(new RadioTextViewLeftTabListener(this));
		rightRow.setOnClickListener(new RadioTextViewRightTabListener(this));

		return view;
	}

}
