/*
 * Shows a full-width dialog with two linked wheels, one for provinces and one for the cities of
 * the chosen province, built from a map of province to city list. The constructor shows the dialog
 * at once, inflates its layout, and fills both wheels with the first province and its first city
 * preselected. onChanged keeps the chosen names and indices in step, and a province change reloads
 * the city wheel. Confirm passes the current pair to the listener, if one is set, and both buttons
 * close the dialog.
 */
package com.selvifen.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selvifen.R;

import java.util.ArrayList;
import java.util.Map;

import kankan.wheel.widget.WheelView;

public class CityPickerDialog implements View.OnClickListener, kankan.wheel.widget.OnWheelChangedListener {
    private Context context;

    private AlertDialog dialog;

    private OnCityPickedListener listener;

    private String selectedProvince;

    private String selectedCity;

    /**
     * Position of the current province; both indices start at 0, so the first entry of each list
     * is preselected.
     */
    private int provinceIndex = 0;

    private int cityIndex = 0;

    private WheelView provinceWheel;

    private WheelView cityWheel;

    private CityWheelAdapter provinceAdapter;

    private CityWheelAdapter cityAdapter;

    private TextView cancelView;

    private TextView confirmView;

    private ArrayList<String> provinces;

    private ArrayList<String> cities;

    /**
     * Maps each province name to its city list; the province wheel follows the iteration order of
     * this map's keys.
     */
    private Map<String, ArrayList<String>> citiesByProvince;

    public CityPickerDialog(Context context, Map<String, ArrayList<String>> dataSet) {
        this.context = context;
        this.citiesByProvince = dataSet;

        // initViews must run first, because initData fills the wheels that initViews finds.
        initViews();
        initData();
    }

    private void setVisibleCount(WheelView view, int count) {
    	view.setVisibleItems(count);
    }
    
    /**
     * Puts a new adapter over items on the wheel, which is how the city wheel switches to another
     * province's cities.
     */
    private void attachAdapter(WheelView view, CityWheelAdapter adapter, ArrayList<String> items) {
		adapter = new CityWheelAdapter(this, this.context);
		adapter.setItems(items);
		view.setViewAdapter(adapter);
    }
    
    private void initViews() {
        // 设置控件宽度以及宽度
        Window win = null;
        WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int width = display.getWidth();
        try {
            this.dialog = new AlertDialog.Builder(this.context).create();
            // The dialog is shown before its window is sized and given the custom layout; the
            // window then spans the display width and wraps its height.
            this.dialog.show();
        } catch (Exception ex) {
        }

        win = this.dialog.getWindow();
        win.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        win.setContentView(R.layout.layout_select_city_dialog);

        this.provinceWheel = (WheelView) win.findViewById(R.id.pickView_select_city_province);
        this.cityWheel = (WheelView) win.findViewById(R.id.pickView_select_city_city);

        this.cancelView = (TextView) win.findViewById(R.id.tv_select_city_cancel);
        this.confirmView = (TextView) win.findViewById(R.id.tv_select_city_confirm);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    private void initData() {
    	
    	// Both wheels show three rows at a time.
    	setVisibleCount(this.provinceWheel, 3);
    	this.provinceAdapter = new CityWheelAdapter(this, this.context);
    	
    	setVisibleCount(this.cityWheel, 3);
    	this.cityAdapter = new CityWheelAdapter(this, this.context);

    	this.provinces = new ArrayList<String>(citiesByProvince.keySet());
		// Index 0 is read, so an empty map throws here, and a first province with no cities throws
		// at the later cities.get call.
		cities = citiesByProvince.get(provinces.get(provinceIndex));

		provinceAdapter.setItems(provinces);
        this.provinceWheel.setViewAdapter(provinceAdapter);
        this.provinceWheel.setCurrentItem(provinceIndex);

        cityAdapter.setItems(cities);
        this.cityWheel.setViewAdapter(cityAdapter);
        this.cityWheel.setCurrentItem(cityIndex);

        selectedProvince = provinces.get(provinceIndex);
        selectedCity = cities.get(cityIndex);

        // Listeners are added after the first setCurrentItem calls, so setup never runs onChanged.
        this.provinceWheel.addChangingListener(this);
        this.cityWheel.addChangingListener(this);
    }

    public void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
            // Clearing the field makes a second dismiss call do nothing.
            this.dialog = null;
        }
    }

    public void setOnPickListener(OnCityPickedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // The wheels are told apart by view id. For example, turning the province wheel to 2
        // selects the third province, resets the city index to 0 and picks that province's first
        // city.
        if (wheel.getId() == R.id.pickView_select_city_province) {
            selectedProvince = provinces.get(newValue);
            provinceIndex = newValue;
            cityIndex = 0;
            cities = citiesByProvince.get(provinces.get(provinceIndex));
            this.attachAdapter(cityWheel, cityAdapter, cities);
            selectedCity = cities.get(cityIndex);
        } else if (wheel.getId() == R.id.pickView_select_city_city) {
            // newValue indexes the city list of the province that is currently chosen.
            selectedCity = cities.get(newValue);
            cityIndex = newValue;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_city_cancel:
                dismiss();
                break;
            case R.id.tv_select_city_confirm:
                // Confirm reports the values last set by onChanged, or the first province and city
                // if neither wheel moved.
                if (listener != null) {
                    listener.onCityPicked(selectedProvince, selectedCity);
                }
                dismiss();
                break;
            default:
                break;
        }
    }
}
