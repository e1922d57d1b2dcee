package com.selvifen.route.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.database.CityDatabase;
import com.selvifen.model.CityModel;
import com.selvifen.view.LetterListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 城市选择：当前定位城市 + 按首字母排序的城市列表（内置城市库 china_citys）及其字母索引，选中后返回 "city"
 */
public class CitySelectActivity extends BaseActivity {

    ListView listView;
    HashMap<String, Integer> indexMap;
    String[] sectionNames;
    View tipView;
    TextView tipTextView;
    final Handler handler = new Handler();
    final Runnable hideTipRunnable = new HideTipRunnable(this);

    /** 读取内置城市库中的全部城市，按首字母排序 */
    private ArrayList<CityModel> loadCities() {
        ArrayList<CityModel> cities = new ArrayList<CityModel>();
        SQLiteDatabase db = new CityDatabase(this).open();
        Cursor c = db.rawQuery("select * from T_City order by NameSort", null);
        while (c.moveToNext()) {
            CityModel city = new CityModel();
            city.setCityName(c.getString(c.getColumnIndex("CityName")));
            city.setNameSort(c.getString(c.getColumnIndex("NameSort")));
            cities.add(city);
        }
        c.close();
        db.close();
        return cities;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_select);
        setTitleBar(new CitySelectFinishListener(this), "选择城市", null, null);

        TextView currentCityView = (TextView) findViewById(R.id.current_city);
        String city = getIntent().getStringExtra("city");
        if (TextUtils.isEmpty(city)) {
            currentCityView.setVisibility(View.GONE);
        } else {
            currentCityView.setText(city);
            currentCityView.setOnClickListener(new CityConfirmClickListener(this, city));
        }

        tipView = findViewById(R.id.overlay);
        tipTextView = (TextView) tipView;
        listView = (ListView) findViewById(R.id.city_list);
        listView.setAdapter(new CityListAdapter(this, this, loadCities()));
        listView.setOnItemClickListener(new CityItemClickListener(this));
        ((LetterListView) findViewById(R.id.cityLetterListView)).setOnTouchingLetterChangedListener(new SectionIndexListener(this));
    }
}
