/*
 * A bottom-anchored dialog for picking a plate region from a grid of city characters and a grid of
 * letters. onCreate reads "city" and "zimu" from the arguments and uses them as both the initial
 * and the current selection. onCreateView marks the matching adapter entries and records their
 * indexes. It then attaches item-click handlers, each built with a reference to this fragment. On
 * OK, the chosen pair goes to the StringPairCallback, with a default filled in for whichever half
 * is missing.
 */
package com.selvifen.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;

import com.pelrovio.vv.R;
import com.selvifen.config.AppConstants;
import com.selvifen.user.adapter.AttributionCityGridViewAdapter;
import com.selvifen.user.adapter.ZiMuGridViewAdapter;

/**
 *
 * 归属地选择界面
 */

public class AttributionFragmentDialog extends DialogFragment implements
        View.OnClickListener {

    private GridView cityGrid;
    private GridView zimuGrid;
    /**
     * onClick calls this without a null check, so it must be set before the user can tap OK.
     */
    public StringPairCallback listener;
    AttributionCityGridViewAdapter cityAdapter;
    ZiMuGridViewAdapter zimuAdapter;
    /**
     * Both indexes stay at -1 when the initial value matches none of the constants.
     */
    int selectedCityIndex = -1;
    int selectedZimuIndex = -1;
    /**
     * These start equal to the arguments and are the values OK reports.
     */
    String selectedCity;
    String selectedZimu;
    private String initialCity;
    private String initialZimu;

    public void setListener(StringPairCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_rl:
                dismiss();
                break;
            case R.id.ok_rl:
                // Worked cases: an empty city with letter "B" reports ("京","B"). City "沪" with no
                // letter reports ("沪","A"). When both are empty, no callback is made and the
                // dialog just closes.
                if (TextUtils.isEmpty(selectedCity) && !TextUtils.isEmpty(selectedZimu)) {
                    listener.onPick("京", selectedZimu);
                } else if (!TextUtils.isEmpty(selectedCity) && TextUtils.isEmpty(selectedZimu)) {
                    listener.onPick(selectedCity, "A");
                } else if (!TextUtils.isEmpty(selectedCity) && !TextUtils.isEmpty(selectedZimu)) {
                    listener.onPick(selectedCity, selectedZimu);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        // The arguments must be non-null. A missing key yields null, which then matches no grid
        // entry below.
        initialCity = arguments.getString("city");
        initialZimu = arguments.getString("zimu");
        selectedCity = initialCity;
        selectedZimu = initialZimu;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = getActivity().getLayoutInflater()
                .inflate(R.layout.fragment_dialog_select_attribution, null);
        cityGrid = (GridView) view.findViewById(R.id.city_gv);
        zimuGrid = (GridView) view.findViewById(R.id.zimu_gv);
        cityAdapter = new AttributionCityGridViewAdapter();

        // 设置初始值
        for (int i = 0; i < AppConstants.ATTRIBUTION_CITIES.length; i++) {
            if (TextUtils.equals(initialCity, AppConstants.ATTRIBUTION_CITIES[i])) {
                cityAdapter.getAttributionCities().get(i).setIsSelected(true);
                selectedCityIndex = i;
            }
        }

        cityGrid.setAdapter(cityAdapter);
        // Each handler is given this fragment, so a click can act on its selection fields and
        // adapters.
        cityGrid.setOnItemClickListener(new CityItemClickListener(this));

        zimuAdapter = new ZiMuGridViewAdapter();

        // 设置初始值
        for (int i = 0; i < AppConstants.ATTRIBUTION_LETTERS.length; i++) {
            // Works the same way as the city loop, against the letter constants and the letter
            // adapter.
            if (TextUtils.equals(initialZimu, AppConstants.ATTRIBUTION_LETTERS[i])) {
                zimuAdapter.getAttributionZiMus().get(i).setIsSelected(true);
                selectedZimuIndex = i;
            }
        }

        zimuGrid.setAdapter(zimuAdapter);
        zimuGrid.setOnItemClickListener(new ZiMuItemClickListener(this));

        view.findViewById(R.id.ok_rl).setOnClickListener(this);
        view.findViewById(R.id.cancel_rl).setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window dialogWindow = getDialog().getWindow();
        // Only the gravity is set here, so the width and height stay at the window's defaults.
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

}
