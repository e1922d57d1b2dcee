/*
 * Feeds a wheel from the owning dialog's numbers list. Each entry is turned into text with
 * String.valueOf and shown in the item_name view of the select-number row layout.
 */
package com.selvifen.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.selvifen.R;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

class SelectNumAdapter extends AbstractWheelTextAdapter {
    final SelectNumFragmentDialog dialog;

    protected SelectNumAdapter(SelectNumFragmentDialog dialog, Context context) {
        super(context, R.layout.wheel_adapter_select_num, 0);
        this.dialog = dialog;
        setItemTextResource(R.id.item_name);
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        return super.getItem(index, convertView, parent);
    }

    @Override
    public int getItemsCount() {
        // The count is read from the dialog's list on every call, so that list must exist before
        // the wheel asks for items.
        return dialog.numbers.size();
    }

    @Override
    protected CharSequence getItemText(int i) {
        return String.valueOf(dialog.numbers.get(i));
    }
}
