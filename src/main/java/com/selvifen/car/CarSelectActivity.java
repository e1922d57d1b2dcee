/*
 * Lets the user pick a series and then a color for the brand named in the "car_brand_name" extra.
 * loadBrands reads all brands from CarLibrary and maps that name to a brand code and id, and
 * loadSeries builds a pinned-header list of series headers and model names. Tapping a row stores
 * selectedSeries and slides in the color list; tapping a color returns "car_model" built by
 * buildResult. A brand name containing "#" instead ends the screen at once with a fixed result.
 */
package com.selvifen.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.car.model.CarBrand;
import com.selvifen.car.model.CarModel;
import com.selvifen.car.view.PinnedHeaderAdapter;
import com.selvifen.car.view.PinnedHeaderListView;
import com.selvifen.database.CarLibrary;
import com.selvifen.util.LogUtil2;

import java.util.ArrayList;

public class CarSelectActivity extends BaseActivity {
    public final String tag = this.getClass().getSimpleName();
    /**
     * All brands from CarLibrary, loaded in loadBrands and searched first by name and then by
     * code.
     */
    private ArrayList<CarBrand> carBrands;
    ArrayList<String> allBrands;
    ArrayList<Integer> sectionPositions;
    ListView colorListView;
    ArrayList<String> displayList;
    PinnedHeaderListView brandListView;
    PinnedHeaderListView seriesListView;
    PinnedHeaderAdapter adapter;
    /**
     * Fixed labels offered in the color list; the tapped label becomes selectedColor.
     */
    private String[] colorNames = {"银色", "黑色", "灰色", "白色", "蓝色", "红色", "橙色", "黄色", "绿色", "棕色", "粉色", "紫色", "香槟色", "个性色"};
    /**
     * Set by findBrandCode and used as the first part of the returned result.
     */
    private String brandCode;
    private String brandName;
    String selectedSeries;
    String selectedColor;
    /**
     * For each model, in loadSeries order, the displayList index of its series header.
     */
    private ArrayList<Integer> subItemPositions;

    /**
     * Scans the brands in order for an exact name match. A match also stores the code in
     * brandCode; no match returns null and leaves brandCode unchanged.
     */
    private String findBrandCode(String targetBrandName) {
        int count = carBrands.size();
        for (int i = 0; i < count; i++) {
            CarBrand carBrand = carBrands.get(i);
            if (TextUtils.equals(carBrand.getName(), targetBrandName)) {
                brandCode = carBrand.getCode();
                return brandCode;
            }
        }

        return null;
    }

    private void showSeries(String targetBrandCode) {
        if (!TextUtils.isEmpty(targetBrandCode)) {
            // Stays -1 when no brand has this code, and -1 is then passed to loadSeries as it is.
            int brand_id = -1;
            int count = carBrands.size();
            for (int i = 0; i < count; i++) {
                CarBrand carBrand = carBrands.get(i);
                if (TextUtils.equals(carBrand.getCode(), targetBrandCode)) {
                    brand_id = carBrand.getId();
                    break;
                }
            }

            loadSeries(brand_id);
            seriesListView.setOnItemClickListener(new SeriesItemClickListener(this));
            // The adapter takes the lists that loadSeries has just replaced, so the load must come
            // first.
            adapter = new PinnedHeaderAdapter(this, displayList, sectionPositions);
            adapter.setCarBrand(false);
            adapter.setSubItemsPos(subItemPositions);
            seriesListView.setAdapter(adapter);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View headerView = inflater.inflate(R.layout.section_row_view, seriesListView, false);
            seriesListView.setPinnedHeaderView(headerView);
            View previewView = inflater.inflate(R.layout.preview_view, seriesListView, false);
            seriesListView.setPreviewView(previewView);
            seriesListView.setOnScrollListener(adapter);
            TranslateAnimation animation = (TranslateAnimation) AnimationUtils.loadAnimation(this,
                    R.anim.car_list_translate);
            animation.setAnimationListener(new SeriesAnimationListener(this));
        } else {
            // A null or empty code, as when the name was not found, loads nothing.
            LogUtil2.error(tag, "brand_name不能为空");
        }
    }

    // Groups the brand's models by series: each series name is followed by its models
    public void loadSeries(int targetBrandId) {
        CarLibrary library = new CarLibrary(this);
        ArrayList<CarModel> models = library.getModelsByBrand(targetBrandId);
        // Because this starts as null, the first model always opens a section, even when its
        // series name is empty.
        String last_series = null;
        int sectionPosition = -1;
        int i = 0;
        displayList = new ArrayList<String>();
        sectionPositions = new ArrayList<Integer>();
        subItemPositions = new ArrayList<Integer>();
        // Example: the models (S1, m1), (S1, m2), (S2, m3) give displayList S1, m1, m2, S2, m3,
        // sectionPositions 0, 3 and subItemPositions 0, 0, 3. A header is added only when the
        // series changes between consecutive models, so models of one series must arrive next to
        // each other to share a header.
        for (int j = models.size(); i < j; i++) {
            CarModel carModel = models.get(i);
            String seriesName = carModel.getSeriesName();
            // Null and empty names both become empty header text, so adjacent unnamed models share
            // one section.
            if (TextUtils.isEmpty(seriesName)) {
                seriesName = "";
            }
            if (!TextUtils.equals(last_series, seriesName)) {
                displayList.add(seriesName);
                try {
                    sectionPosition = displayList.indexOf(seriesName);
                    displayList.add(carModel.getModelName());
                    sectionPositions.add(Integer.valueOf(sectionPosition));
                    last_series = seriesName;
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } else {
                displayList.add(carModel.getModelName());
            }
            subItemPositions.add(Integer.valueOf(sectionPosition));
        }

        LogUtil2.debug(tag, displayList.size() + "");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_select_car);
        brandName = getIntent().getStringExtra("car_brand_name");
        // initViews must run first, because showSeries uses the list views it finds.
        initViews();
        loadBrands();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs after onCreate, so the series list has already been built before this early
        // exit.
        if (brandName.contains("#")) {
            Bundle bundle = new Bundle();
            bundle.putString("car_model", "其它");
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    public void initViews() {
        setTitleBar(new CarSelectFinishListener(this), "选择车型", null, null);
        brandListView = (PinnedHeaderListView) findViewById(R.id.lsv_models);
        seriesListView = (PinnedHeaderListView) findViewById(R.id.lsv_series);
        colorListView = (ListView) findViewById(R.id.lsv_categories);
        // When the series list is visible, touching the brand list hides both the series and color
        // lists; touching the series list hides only the color list.
        brandListView.setOnTouchListener(new CarSelectListTouchListener(this));
        seriesListView.setOnTouchListener(new CarModelListTouchListener(this));
    }

    public void loadBrands() {
        carBrands = new CarLibrary(this).getBrands();
        showSeries(findBrandCode(brandName));
    }

    /**
     * Called from SeriesItemClickListener; ColorAnimationListener makes the list visible when the
     * slide starts and clears the animation when it ends.
     */
    public void setupColorList() {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.row_view,
                R.id.tv_name, colorNames);
        colorListView.setAdapter(arrayAdapter);
        colorListView.setOnItemClickListener(new ColorItemClickListener(this));
        TranslateAnimation animation = (TranslateAnimation) AnimationUtils.loadAnimation(this,
                R.anim.car_list_translate);
        animation.setAnimationListener(new ColorAnimationListener(this));
        colorListView.startAnimation(animation);
    }

    public String buildResult() {
        // This is plain string concatenation, so a missing part appears as "null"; e.g. code c,
        // series s and color k give "c-s-k".
        String result = brandCode + "-" + selectedSeries + "-" + selectedColor;
        LogUtil2.debug(tag, brandCode + "-" + selectedSeries + "-" + selectedColor);
        return result;
    }


}
