/*
 * Holds one map address row: container, place name, address and a selection check box, plus the
 * owning MapAddressAdapter.
 */
package com.selvifen.adapter;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

class MapAddressHolder {

    final MapAddressAdapter adapter;
    RelativeLayout container;
    TextView name;
    TextView address;
    CheckBox checkBox;

    MapAddressHolder(MapAddressAdapter adapter) {
        this.adapter = adapter;
    }
}
