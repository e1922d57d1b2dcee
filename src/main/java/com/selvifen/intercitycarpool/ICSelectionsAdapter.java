/*
 * Adapter for the settings list: each row shows one DriverBetweenCityModel's name, start city, end
 * city and departure time, and has a delete tap area. Rows are disabled, so the only tap handling
 * is the DeleteRouteClickListener bound to each row's model and position. The list given to the
 * constructor is read on every getCount and getView call.
 */
package com.selvifen.intercitycarpool;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.model.intercity.DriverBetweenCityModel;
import com.selvifen.util.DateUtil;

import java.util.List;

public class ICSelectionsAdapter extends BaseAdapter {

    List<DriverBetweenCityModel> routes;
    Context context = null;

    public ICSelectionsAdapter(Context context, List<DriverBetweenCityModel> routes) {
        this.context = context;
        this.routes = routes;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * Disabling every row blocks list selection and item clicks, while the container's own click
     * listener still fires.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public int getCount() {
        return routes.size();
    }

    /**
     * Returns null for every position, so models can't be fetched through getItem.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RouteViewHolder holder;
        // The holder's names don't match their use: timeView shows the start city, priceView the
        // end city and seatsView the departure time.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.ic_accept_setting_item, null);
            holder = new RouteViewHolder(this);
            holder.titleView = (TextView)convertView.findViewById(R.id.setting_title);
            holder.timeView = (TextView)convertView.findViewById(R.id.route_time);
            holder.priceView = (TextView)convertView.findViewById(R.id.route_price);
            holder.seatsView = (TextView)convertView.findViewById(R.id.time_text);
            holder.container = (LinearLayout)convertView.findViewById(R.id.da_cance_accept_one);
            convertView.setTag(holder);
        } else {
            holder = (RouteViewHolder)convertView.getTag();
        }

        DriverBetweenCityModel route = routes.get(position);
        // A null entry leaves a recycled row showing its previous content and delete listener.
        if (route != null) {
            holder.titleView.setText(route.getC_name());
            holder.timeView.setText(route.getS_c_name());
            holder.priceView.setText(route.getE_c_name());
            // An empty start-off time shows the fixed leave-now label instead of a formatted time.
            if (!TextUtils.isEmpty(route.getC_start_off_time())) {
                holder.seatsView.setText(DateUtil.getTime(route.getC_start_off_time()));
            } else {
                holder.seatsView.setText("马上走");
            }
            // Rebound on each getView so a recycled container deletes the model it now shows, not
            // the one it was first built for.
            holder.container.setOnClickListener(new DeleteRouteClickListener(this, route, position));
        }

        return convertView;
    }
}
