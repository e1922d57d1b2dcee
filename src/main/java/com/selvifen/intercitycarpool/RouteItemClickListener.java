/*
 * Applies a city chosen in the filter popup: the row position becomes selectedIndex (0 for all
 * cities), the adapter redraws the check mark, the popup closes, and routes reload for the new
 * choice.
 */
package com.selvifen.intercitycarpool;

import android.view.View;
import android.widget.AdapterView;

class RouteItemClickListener implements AdapterView.OnItemClickListener {

    final ICDriverAcceptOrderActivity activity;

    RouteItemClickListener(ICDriverAcceptOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedIndex = position;
        activity.routeAdapter.notifyDataSetChanged();
        activity.filterPopup.dismiss();
        activity.loadRoutes();
    }
}
