/*
 * List adapter over the selectedPlaces list of OftenComeGoActivity, with one row per chosen place
 * showing its name in txt_place_name. It reads the list on every call, so additions and removals
 * show after notifyDataSetChanged.
 */
package com.selvifen.user.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.banner.UiUtils;

class OftenComeGoPlaceListAdapter extends BaseAdapter {
    final OftenComeGoActivity activity;

    OftenComeGoPlaceListAdapter(OftenComeGoActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.activity.selectedPlaces.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        // getItem returns the boxed position, not the place, and the remove listener removes by
        // that same index.
        return Integer.valueOf(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new place_list_item view is inflated for each row, and convertView is not reused.
        View view = UiUtils.inflate(R.layout.place_list_item);
        TextView placeNameText = (TextView) view.findViewById(R.id.txt_place_name);
        placeNameText.setText((CharSequence) this.activity.selectedPlaces.get(position));
        return view;
    }
}
