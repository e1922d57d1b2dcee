/*
 * Supplies the letter grid. It holds one AttributionZiMu per entry of
 * AppConstants.ATTRIBUTION_LETTERS, in the same order, and draws each cell as a centred circle
 * whose colour shows whether that letter is selected. Callers change selection through the list
 * that getAttributionZiMus returns, and the new state appears the next time getView runs.
 */
package com.selvifen.user.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.config.AppConstants;
import com.selvifen.model.AttributionZiMu;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

public class ZiMuGridViewAdapter extends BaseAdapter {

	private TextView tv_attr;
	private AttributionZiMu attributionZiMu;
	private List<AttributionZiMu> attributionZiMus;
	private AttributionZiMu currentZiMu;

	/**
	 * The list is built once, one item per constant letter, so its index matches each grid
	 * position.
	 */
	public ZiMuGridViewAdapter() {
		if (attributionZiMus == null) {
			attributionZiMus = new ArrayList<AttributionZiMu>();
			for (int i = 0; i < AppConstants.ATTRIBUTION_LETTERS.length; i++) {
				attributionZiMus.add(new AttributionZiMu(
						AppConstants.ATTRIBUTION_LETTERS[i]));
			}
		}
	}

	/**
	 * 获取字母List
	 */
	public List<AttributionZiMu> getAttributionZiMus() {
		return attributionZiMus;
	}

	@Override
	public int getCount() {
		// The count uses the constant array length, which equals the list size because the list is
		// built from that array.
		return AppConstants.ATTRIBUTION_LETTERS.length;
	}

	@Override
	public Object getItem(int position) {
		return AppConstants.ATTRIBUTION_LETTERS[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new TextView is made on each call and convertView is ignored. The label comes from the
		// constant array, while the selection state comes from the list.
		tv_attr = new TextView(AppUtils2.getContext());
		tv_attr.setText(AppConstants.ATTRIBUTION_LETTERS[position]);
		tv_attr.setTextColor(AppUtils2.getContext().getResources()
				.getColor(R.color.white));
		// currentZiMu is overwritten on every call, and the red or grey background follows this
		// item's selected flag.
		currentZiMu = attributionZiMus.get(position);
		if (currentZiMu.isSelected()) {
			tv_attr.setBackgroundResource(R.drawable.shape_circle_red);
		} else {
			tv_attr.setBackgroundResource(R.drawable.shape_circle_grey);
		}
		AbsListView.LayoutParams mParam;
		boolean screenSmall = SharedPrefs.getInstance(AppUtils2.getContext())
				.getBoolean("screenSmall", false);
		// Cells are 41 by 41 pixels when the stored "screenSmall" flag is true, otherwise 81 by
		// 81.
		if (screenSmall) {
			mParam = new AbsListView.LayoutParams(41, 41);
		} else {
			mParam = new AbsListView.LayoutParams(81, 81);
		}
		tv_attr.setGravity(Gravity.CENTER);
		tv_attr.setLayoutParams(mParam);
		return tv_attr;
	}
}
