/*
 * Feeds a String array to a wheel, drawing each entry through the time_wheeldialog_item layout
 * with its text set on the wheel_dialog_item_text view. The array is stored by reference, not
 * copied, so setItems must run before the wheel asks for a count, and later changes to the array
 * show through.
 */
package com.selvifen.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.selvifen.R;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

class WheelTimePickerStringWheelAdapter extends AbstractWheelTextAdapter {
   private String[] items;
   final WheelTimePickerDialog pickerDialog;

   protected WheelTimePickerStringWheelAdapter(WheelTimePickerDialog wheelTimePickerDialog, Context context) {
      super(context, R.layout.time_wheeldialog_item, 0);
      this.pickerDialog = wheelTimePickerDialog;
      this.setItemTextResource(R.id.wheel_dialog_item_text);
   }

   @Override
   public int getItemsCount() {
      return this.items.length;
   }

   @Override
   public View getItem(int index, View cachedView, ViewGroup parent) {
      return super.getItem(index, cachedView, parent);
   }

   @Override
   protected CharSequence getItemText(int index) {
      return this.items[index];
   }

   public void setItems(String[] items) {
      this.items = items;
   }
}
