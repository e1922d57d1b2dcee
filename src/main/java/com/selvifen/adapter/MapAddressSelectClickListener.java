/*
 * Makes address rows single-select: tapping one flips its state and clears all the others, then
 * stores the choice in the adapter's beSelectedData and curPoi.
 */
package com.selvifen.adapter;

import android.view.View;

class MapAddressSelectClickListener implements View.OnClickListener {

    final MapAddressAdapter adapter;
    final int position;

    MapAddressSelectClickListener(MapAddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // 重新设置isSelected
        boolean b = !adapter.isSelected.get(position);
        // Clears every row so at most one stays selected; tapping 2 while 0 is selected leaves
        // only 2 true, and tapping 2 again leaves none.
        for (Integer i : adapter.isSelected.keySet()) {
            adapter.isSelected.put(i, false);
        }
        adapter.isSelected.put(position, b);
        adapter.notifyDataSetChanged();

        // Holds at most the one chosen address; after deselection it is empty and curPoi is -1.
        adapter.beSelectedData.clear();
        if (b) {
            adapter.beSelectedData.add(adapter.addrs.get(position));
            adapter.curPoi = position;
        } else {
            adapter.curPoi = -1;
        }
    }
}
