/*
 * Fragment that only inflates the static pinche detail layout and adds no behaviour of its own.
 */
package com.selvifen.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.selvifen.R;

/**
 * 拼车详情
 * 
 */
public class PincheDetailFragment extends Fragment {
	/**
	 * attachToRoot is false because the fragment manager adds the returned view to the container
	 * itself.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_pinche_detail, container,
				false);
	}

}
