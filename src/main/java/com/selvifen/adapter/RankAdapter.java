/*
 * Lists drivers in a ranking, one row each with the rank number, nickname with an honorific, car
 * model, total distance, carpool count and avatar. The rank comes only from list position, so the
 * list must already be sorted. Each bind replaces the avatar's tag and click listener so that a
 * recycled row points at the driver it currently shows.
 */
package com.selvifen.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvifen.R;
import com.selvifen.model.RankInfo;
import com.selvifen.util.NumberFormatUtil;
import com.selvifen.view.CircleImageView;

import java.util.List;

public class RankAdapter extends BaseAdapter {

	private List<RankInfo> list;
	Context context;

	public RankAdapter(Context context, List<RankInfo> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {

		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The item is fetched before the view is inflated or reused, so a bad position fails
		// first.
		RankInfo driverInfo = list.get(position);
		RankViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.activity_rank_list_item, null);
			holder = new RankViewHolder();
			holder.rankText = (TextView) convertView.findViewById(R.id.rank_points);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_satellite_distance_item);
			holder.carModelText = (TextView) convertView.findViewById(R.id.rank_car_model);
			holder.distanceText = (TextView) convertView.findViewById(R.id.rank_city);
			holder.carpoolCountText = (TextView) convertView.findViewById(R.id.rank_carpool_time);
			holder.driverIcon = (CircleImageView) convertView.findViewById(R.id.rank_driver_icon);
			convertView.setTag(holder);
		} else {
			holder = (RankViewHolder) convertView.getTag();
		}
		setRankInfo(holder, driverInfo, position);

		return convertView;
	}

	private void setRankInfo(RankViewHolder holder, RankInfo driverInfo, int position) {
		// The rank is the position plus 1; for example, the first item shows "1".
		holder.rankText.setText(String.valueOf(position+1));//设置排名序号
		// Only "1" gets 先生. Every other value, including null or empty, gets 女士.
		if (TextUtils.equals("1", driverInfo.getU_sex())) {
			holder.nameText.setText(driverInfo.getU_nickname() + "先生");
		} else {
			holder.nameText.setText(driverInfo.getU_nickname() + "女士");
		}//设置车主昵称
		
		holder.carModelText.setText(driverInfo.getU_car_model());//设置车型
		
		// 保留两位小数
				double num = NumberFormatUtil.string2Double(driverInfo.getTotal_distance(), "#.00");
				holder.distanceText.setText(num + "公里");// 总里程
		
		
		holder.carpoolCountText.setText(driverInfo.getCt() + "次");//设置拼车次数
		
		String u_avatar = driverInfo.getU_avatar();//设置头像
		// An empty URL shows a local default icon, which also replaces any image left on a
		// recycled view.
		if(!TextUtils.isEmpty(u_avatar)){
			ImageLoader.getInstance().displayImage(u_avatar, holder.driverIcon);
		}else{
			holder.driverIcon.setImageResource(R.drawable.default_driver_icon);
		}
		// The tag is replaced on every bind so that a recycled icon holds the RankInfo of the row
		// it shows now, next to the listener attached below.
		holder.driverIcon.setTag(driverInfo);
		holder.driverIcon.setOnClickListener(new RankDriverClickListener(this));
		
	}
	
	/**
	 * This swaps only the reference; the list view still needs to be notified.
	 */
	public void setList(List<RankInfo> list){
		this.list = list;
	}
}
