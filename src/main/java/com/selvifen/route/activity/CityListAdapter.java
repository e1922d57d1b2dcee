/*
 * Backs the city ListView with a list of CityModel objects and builds the letter index the
 * activity uses to jump through the list. The constructor writes indexMap (sort key to first row)
 * and sectionNames (row to header text) onto the activity, and SectionIndexListener later reads
 * them. It expects rows that share a sort key to be adjacent. getView reuses rows through
 * CityViewHolder and shows a header only on the first row of each group.
 */
package com.selvifen.route.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.model.CityModel;

import java.util.HashMap;
import java.util.List;

/**
 * City list 适配器.
 */
class CityListAdapter extends BaseAdapter {

    /** activity. */
    final CitySelectActivity activity;

    /** LayoutInflater.   */
    private final LayoutInflater inflater;

    /**
     * City list.
     */
    private final List<CityModel> cities;

    /**
     * 构造函数.
     *
     * @param activity CitySelectActivity
     * @param context Context
     * @param list City list.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public CityListAdapter(CitySelectActivity activity, Context context, List list) {
        super();
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
        this.cities = list;

        // Both index structures are rebuilt on each construction, replacing any earlier index held
        // by the activity.
        activity.indexMap = new HashMap<String, Integer>();
        // There is one slot per row, but only rows that start a group are filled; the others stay
        // null.
        activity.sectionNames = new String[cities.size()];
        for (int i = 0; i < cities.size(); i++) {
            String currentStr = cities.get(i).getNameSort();
            // A single space stands in for the row before the first, so row 0 always starts a
            // group. Example: the keys A, A, B give indexMap {A=0, B=2} and sectionNames [A, null,
            // B].
            String previewStr = (i - 1) >= 0 ? cities.get(i - 1).getNameSort() : " ";
            // If one key appears in two separate runs, put() keeps the start row of the later run.
            if (!previewStr.equals(currentStr)) {
                String name = cities.get(i).getNameSort();
                activity.indexMap.put(name, i);
                activity.sectionNames[i] = name;
            }
        }
    }


    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder viewHolder;
        // A row is inflated only when no recycled view is supplied, and the holder stored in the
        // tag avoids repeated findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.city_list_item, null);
            viewHolder = new CityViewHolder(this);
            viewHolder.headerView = (TextView) convertView.findViewById(R.id.city_header);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.city_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CityViewHolder) convertView.getTag();
        }

        //设置城市名称
        viewHolder.nameView.setText(cities.get(position).getCityName());

        //显示城市名称或按首字母归类的字母
        String currentStr = cities.get(position).getNameSort();
        // This is the same group-start test as in the constructor, so visible headers line up with
        // the index entries.
        String previewStr = (position - 1) >= 0 ? cities.get(position - 1).getNameSort() : " ";

        // 当前小标题和前一个不同
        if (!previewStr.equals(currentStr)) {
            viewHolder.headerView.setVisibility(View.VISIBLE);
            viewHolder.headerView.setText(currentStr);
        } else {
            // A recycled row may still carry a visible header from its earlier position, so it
            // must be hidden explicitly.
            viewHolder.headerView.setVisibility(View.GONE);
        }

        return convertView;
    }
}
