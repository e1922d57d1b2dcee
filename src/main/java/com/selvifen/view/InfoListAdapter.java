/*
 * Backs a list in a SelviFenInfoDialog with that dialog's messages list, read afresh on every
 * call, showing each entry as one TextView row.
 */
package com.selvifen.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvifen.R;

class InfoListAdapter extends BaseAdapter {
   final SelviFenInfoDialog infoDialog;

   InfoListAdapter(SelviFenInfoDialog dialog) {
      this.infoDialog = dialog;
   }

   @Override
   public int getCount() {
      return this.infoDialog.messages.size();
   }

   @Override
   public Object getItem(int position) {
      return this.infoDialog.messages.get(position);
   }

   @Override
   public long getItemId(int position) {
      // The position doubles as the row id.
      return position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      TextViewHolder holder = null;
      // A recycled row carries its TextViewHolder in the tag, so findViewById runs only when a row
      // is first inflated.
      if(convertView == null) {
         holder = new TextViewHolder();
         // Inflating with a null parent means the item root's layout attributes are not resolved
         // against the list.
         convertView = LayoutInflater.from(this.infoDialog.getActivity()).inflate(R.layout.item_list_info_dialog, null);
         holder.textView = (TextView)convertView.findViewById(R.id.item_list_info_item_text);
         convertView.setTag(holder);
      } else {
         holder = (TextViewHolder)convertView.getTag();
      }

      // Each entry is cast to CharSequence, so entries of any other type throw here.
      holder.textView.setText((CharSequence)this.infoDialog.messages.get(position));
      return convertView;
   }
}
