/*
 * Issues a city-scoped point-of-interest search through the activity's Baidu poiSearch each time
 * the watched text changes, with the activity's cityName as the scope. This watcher only sends the
 * request and handles no results; the before and after callbacks are empty.
 */
package com.selvifen.route.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.LogUtil2;

class AddrSearchTextWatcher implements TextWatcher {

        final AddrSelectActivity activity;

        AddrSearchTextWatcher(AddrSelectActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An empty or null cityName is replaced with a fixed fallback scope and written back
            // to the activity, so the toast appears only until a city is set and later keystrokes
            // reuse that fallback.
            if (TextUtils.isEmpty(activity.cityName)) {
                activity.cityName = "全国";
                AppUtils2.showShortToast("请检查GPS是否开启");
            }
            LogUtil2.log("poisearch", "搜索范围=" + activity.cityName + ", 关键字=" + s.toString());
            PoiCitySearchOption searchOption = new PoiCitySearchOption();
            searchOption.city(activity.cityName).keyword(s.toString());
            activity.poiSearch.searchInCity(searchOption);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    }
