/*
 * List click handler that removes the tapped entry from the selected places by index and redraws
 * the list.
 */
package com.selvifen.user.activity;

import android.view.View;
import android.widget.AdapterView;

class OftenComeGoRemoveItemListener implements AdapterView.OnItemClickListener {
    final OftenComeGoActivity activity;

    OftenComeGoRemoveItemListener(OftenComeGoActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // hasPendingSave is set to mark the selection as changed.
        this.activity.hasPendingSave = true;
        this.activity.selectedPlaces.remove(position);
        this.activity.placeAdapter.notifyDataSetChanged();
    }
}
