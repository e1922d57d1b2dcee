/*
 * Item click handler for the POI list that only logs the tapped entry from poiList; it changes no
 * state and starts no navigation.
 */
package com.selvifen.route.activity;

import android.view.View;
import android.widget.AdapterView;

import com.selvifen.model.Poi;
import com.selvifen.util.LogUtil2;

class AddrSelectPoiItemClickListener implements AdapterView.OnItemClickListener {

        final AddrSelectActivity activity;

        AddrSelectPoiItemClickListener(AddrSelectActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position must be within poiList's range, or get throws.
            Poi poi = activity.poiList.get(position);
            LogUtil2.logInfo("map", poi.toString());
        }

    }
