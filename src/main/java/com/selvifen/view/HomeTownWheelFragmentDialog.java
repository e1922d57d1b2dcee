package com.selvifen.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelrovio.vv.R;
import com.selvifen.model.hometown.CityModel;
import com.selvifen.model.hometown.ProvinceModel;
import com.selvifen.region.RegionXmlHandler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

/**
 * 归属地（省 + 市）滚轮选择框：省市数据取自 assets/province_data.xml，
 * 参数 "hometown"（"省 市"）为初始选中项，确定时回调 (省, 市)
 */
public class HomeTownWheelFragmentDialog extends DialogFragment implements View.OnClickListener,
		OnWheelChangedListener {
	private List<ProvinceModel> provinces = new ArrayList<ProvinceModel>();
	private WheelView provinceWheel;
	private WheelView cityWheel;
	private HomeTownWheelAdapter cityAdapter;
	private int provinceIndex;
	private int cityIndex;
	private PairSelectListener selectedListener;

	public void setOnSelectedListener(PairSelectListener selectedListener) {
		this.selectedListener = selectedListener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		View view = inflater.inflate(R.layout.fragment_dialog_wheel_hometown, null);
		loadProvinces();
		String[] provinceNames = new String[provinces.size()];
		for (int i = 0; i < provinceNames.length; i++) {
			provinceNames[i] = provinces.get(i).getName();
		}
		provinceWheel = (WheelView) view.findViewById(R.id.wv_province);
		cityWheel = (WheelView) view.findViewById(R.id.wv_city);
		HomeTownWheelAdapter provinceAdapter = new HomeTownWheelAdapter(this, getActivity());
		provinceAdapter.setItems(provinceNames);
		provinceWheel.setViewAdapter(provinceAdapter);
		provinceWheel.setVisibleItems(5);
		cityAdapter = new HomeTownWheelAdapter(this, getActivity());
		cityWheel.setVisibleItems(5);

		int initialCity = 0;
		String hometown = getArguments() == null ? null : getArguments().getString("hometown");
		if (!TextUtils.isEmpty(hometown)) {
			String[] parts = hometown.trim().split(" ");
			for (int i = 0; i < provinceNames.length; i++) {
				if (provinceNames[i].equals(parts[0])) {
					provinceIndex = i;
					String[] cities = cityNames(i);
					for (int j = 0; parts.length > 1 && j < cities.length; j++) {
						if (cities[j].equals(parts[1])) {
							initialCity = j;
						}
					}
				}
			}
		}
		provinceWheel.setCurrentItem(provinceIndex);
		showCities(provinceIndex);
		cityIndex = initialCity;
		cityWheel.setCurrentItem(cityIndex);
		provinceWheel.addChangingListener(this);
		cityWheel.addChangingListener(this);
		view.findViewById(R.id.ok_tv).setOnClickListener(this);
		view.findViewById(R.id.cancel_tv).setOnClickListener(this);
		return view;
	}

	private void loadProvinces() {
		try {
			InputStream input = getActivity().getAssets().open("province_data.xml");
			RegionXmlHandler handler = new RegionXmlHandler();
			SAXParserFactory.newInstance().newSAXParser().parse(input, handler);
			input.close();
			provinces = handler.getProvinces();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String[] cityNames(int provinceIndex) {
		if (provinceIndex >= provinces.size()) {
			return new String[0];
		}
		List<CityModel> cities = provinces.get(provinceIndex).getCityList();
		String[] names = new String[cities.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = cities.get(i).getName();
		}
		return names;
	}

	private void showCities(int provinceIndex) {
		cityAdapter.setItems(cityNames(provinceIndex));
		cityWheel.setViewAdapter(cityAdapter);
		cityIndex = 0;
		cityWheel.setCurrentItem(0);
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (wheel == provinceWheel) {
			provinceIndex = newValue;
			showCities(newValue);
		} else {
			cityIndex = newValue;
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ok_tv && selectedListener != null && !provinces.isEmpty()) {
			String province = provinces.get(provinceIndex).getName();
			String[] cities = cityNames(provinceIndex);
			String city = cities.length > 0 ? cities[cityIndex] : province;
			selectedListener.onPairSelected(province, city);
		}
		dismiss();
	}
}
