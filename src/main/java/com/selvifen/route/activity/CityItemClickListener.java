/*
 * Handles a tap on a row of the city list. It reads the tapped CityModel from the activity's
 * adapter and briefly shows its name. It then returns that name to the calling screen under the
 * "city" key and closes the activity. The result has the same shape as the confirm button's, so
 * callers read one key either way.
 */
package com.selvifen.route.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.selvifen.model.CityModel;

/**
 * City item 的点击监听器.
 */
class CityItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * activity.
     */
    final CitySelectActivity activity;

    /**
     * listview item click listener.
     * @param pActivity activity instance.
     */
    CityItemClickListener(CitySelectActivity pActivity) {
        super();
        this.activity = pActivity;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter directly, and the cast on the next line requires every
        // adapter item to be a CityModel.
        Object obj = activity.listView.getAdapter().getItem(position);
        CityModel cityModel = (CityModel) obj;
        Toast.makeText(activity, cityModel.getCityName(), Toast.LENGTH_SHORT).show();

        String city = cityModel.getCityName();

        Bundle bundle = new Bundle();
        bundle.putString("city", city);
        // 放入结果集
        Intent data = new Intent();
        data.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
