/*
 * Supplies the city grid. It holds one AttributionCity per entry of
 * AppConstants.ATTRIBUTION_CITIES, in the same order, and draws each cell as a centred circle
 * whose colour shows whether that city is selected. Callers change selection through the list that
 * getAttributionCities returns, and the new state appears the next time getView runs.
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
import com.selvifen.model.AttributionCity;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 所属城市的网格适配器
 */
public class AttributionCityGridViewAdapter extends BaseAdapter {

	private TextView tv_attr;
	private AttributionCity attributionCity;
	private List<AttributionCity> attributionCities;

	/**
	 * The list is built once from the constant array, so its size and order match getCount and
	 * getItem.
	 */
	public AttributionCityGridViewAdapter() {
		if (attributionCities == null) {
			attributionCities = new ArrayList<AttributionCity>();
			for (int i = 0; i < AppConstants.ATTRIBUTION_CITIES.length; i++) {
				attributionCities.add(new AttributionCity(
						AppConstants.ATTRIBUTION_CITIES[i]));
			}
		}
	}

	/**
	 * 获取所属城市List
	 */
	public List<AttributionCity> getAttributionCities() {
		return attributionCities;
	}

	@Override
	public int getCount() {
		// Counts come from the constant array, not the list. The two are equal because the list is
		// filled from that array.
		return AppConstants.ATTRIBUTION_CITIES.length;
	}

	@Override
	public Object getItem(int position) {
		return AppConstants.ATTRIBUTION_CITIES[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new TextView is made on every call and convertView is not reused. The tv_attr and
		// attributionCity fields hold only the cell being built.
		tv_attr = new TextView(AppUtils2.getContext());
		attributionCity = attributionCities.get(position);
		tv_attr.setText(attributionCity.getCityName());
		// The red circle marks a selected city and the grey one an unselected city.
		if (attributionCity.isSelected()) {
			tv_attr.setBackgroundResource(R.drawable.shape_circle_red);
		} else {
			tv_attr.setBackgroundResource(R.drawable.shape_circle_grey);
		}
		tv_attr.setTextColor(AppUtils2.getContext().getResources()
				.getColor(R.color.white));
		AbsListView.LayoutParams mParam;
		// Cells are 41 by 41 when the stored "screenSmall" flag is set, otherwise 81 by 81. The
		// size is in pixels, as AbsListView.LayoutParams takes them.
		boolean screenSmall = SharedPrefs.getInstance(AppUtils2.getContext())
				.getBoolean("screenSmall", false);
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
