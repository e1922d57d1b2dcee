/*
 * Dialog fragment whose view is the upload_progress_dialog layout, inflated with attachToRoot
 * false because the framework attaches the returned view itself. The public progressBars map
 * starts empty and, being a TreeMap, keeps its NumberProgressBar entries sorted by their String
 * keys.
 */
package com.selvifen.MyBeautifulPhotos;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selvifen.R;
import com.selvifen.view.NumberProgressBar;

import java.util.Map;
import java.util.TreeMap;

public class UploadProgressFragment extends DialogFragment {
	private LinearLayout rootLayout;
	public Map<String, NumberProgressBar> progressBars = new TreeMap<String, NumberProgressBar>();
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootLayout =	(LinearLayout)inflater.inflate(R.layout.upload_progress_dialog,container, false);

		return rootLayout;
		
	}
	

}
