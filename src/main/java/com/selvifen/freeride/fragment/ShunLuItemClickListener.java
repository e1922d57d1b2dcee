/*
 * Forwards a tap on a row of FreeRideShunLuFragment's order list to openOrderDetail, passing the
 * row view whose tag holds the order.
 */
package com.selvifen.freeride.fragment;

import android.view.View;
import android.widget.AdapterView;

class ShunLuItemClickListener implements AdapterView.OnItemClickListener {
    final FreeRideShunLuFragment fragment;

    ShunLuItemClickListener(FreeRideShunLuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.openOrderDetail(view);
    }
}
