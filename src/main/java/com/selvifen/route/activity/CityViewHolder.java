package com.selvifen.route.activity;

import android.widget.TextView;

/**
 * city item 持有者.
 */
class CityViewHolder {

    /** City list adapter.*/
    final CityListAdapter adapter;

    /** 大写字母标题. */
    TextView headerView;

    /** 城市名. */
    TextView nameView;

    /**
     *
     * @param adapter City list adapter.
     */
    CityViewHolder(CityListAdapter adapter) {
        // Holds one row's two text views and is stored as that row's tag, so reused rows skip the
        // lookups.
        super();
        this.adapter = adapter;
    }
}
