/*
 * Returns this listener's fixed city name to whatever started the city-select activity, then
 * closes it. The name goes into a result intent under the "city" key, the same key the list-row
 * listener uses.
 */
package com.selvifen.route.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 选中城市点击监听器.
 */
class CityConfirmClickListener implements View.OnClickListener {

    /** activity.*/
    final CitySelectActivity activity;

    /** city name. */
    final String city;

    /**
     *
     * @param activity Activity
     * @param city City name.
     */
    CityConfirmClickListener(CitySelectActivity activity, String city) {
        super();
        this.activity = activity;
        this.city = city;
    }


    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("city", city);
        Intent data = new Intent();
        data.putExtras(bundle);
        // The result must be set before finish(); otherwise the caller receives no data.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
