/*
 * Grid click handler that adds the tapped place name to the activity's selected places list.
 */
package com.selvifen.user.activity;

import android.view.View;
import android.widget.AdapterView;

class OftenComeGoAddItemListener implements AdapterView.OnItemClickListener {
    final OftenComeGoActivity activity;

    OftenComeGoAddItemListener(OftenComeGoActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The contains check keeps the selection free of duplicates. Tapping a place that is
        // already chosen changes nothing and skips the redraw.
        if (!this.activity.selectedPlaces.contains(this.activity.placeNames[position])) {
            this.activity.selectedPlaces.add(this.activity.placeNames[position]);
            // placeAdapter is told to redraw so the new entry shows.
            this.activity.placeAdapter.notifyDataSetChanged();
        }
    }
}
