/*
 * List adapter for the profession picker. Each row shows an icon from the activity's resIconIds
 * and a name from its professions array, both indexed by row position.
 */
package com.selvifen.user.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvifen.R;

class ProfessionAdapter extends BaseAdapter
{
    final ProfessionSelectActivity activity;
    
    ProfessionAdapter(ProfessionSelectActivity activity)
    {
        this.activity = activity;
    }
    
    public String getProfession(int position)
    {
        return activity.professions[position];
    }
    
    public int getCount() {
        // The row count follows professions, so resIconIds needs at least as many entries.
        return activity.professions.length;
    }
    
    public Object getItem(int position) {
        return getProfession(position);
    }
    
    /**
     * The position itself serves as the item id.
     */
    public long getItemId(int position) {
        return position;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
        ProfessionViewHolder holder = null;
        // New rows inflate the car item layout and keep a holder in the tag; recycled rows reuse
        // that holder instead of calling findViewById again.
        if (convertView == null) {
            holder = new ProfessionViewHolder();
            convertView = activity.getLayoutInflater().inflate(
                    R.layout.listview_car_item, null);
            holder.icon = (ImageView) convertView
                    .findViewById(R.id.car_series_icon);
            holder.title = (TextView) convertView
                    .findViewById(R.id.car_series_text);
            convertView.setTag(holder);
        } else {
            holder = (ProfessionViewHolder) convertView.getTag();
        }
        
        // 显示图标
        holder.icon.setImageResource(activity.resIconIds[position]);
        
        // 显示名称
        holder.title.setText(activity.professions[position]);
        
        return convertView;
    }
}
