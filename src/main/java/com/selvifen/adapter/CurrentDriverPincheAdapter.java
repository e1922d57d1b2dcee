package com.selvifen.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvifen.R;
import com.selvifen.model.OrderP;
import com.selvifen.util.ImageOptions;
import com.selvifen.util.EMUtil;
import com.selvifen.util.DateUtil;

import java.util.List;

public class CurrentDriverPincheAdapter extends BaseAdapter{
	private List<OrderP> mOrders;
	final Activity mContext;
	
	public CurrentDriverPincheAdapter(Activity context, List<OrderP> orders){
		mContext = context;
		mOrders = orders;
	}
	
	@Override
	public int getCount() {
		return mOrders.size();
	}

	@Override
	public Object getItem(int position) {
		return mOrders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		View mView = null;
		CurrentDriverPincheHolder mHolder = null;
		
		if(convertView == null){
			mView = mContext.getLayoutInflater().inflate(R.layout.layout_current_pinche_item, null);
			mHolder = new CurrentDriverPincheHolder(this);
			mHolder.time = (TextView) mView.findViewById(R.id.tv_time);
			mHolder.from = (TextView) mView.findViewById(R.id.tv_start);
			mHolder.to = (TextView) mView.findViewById(R.id.tv_end);
			mHolder.seats =(TextView) mView.findViewById(R.id.tv_name);
			mHolder.price =(TextView) mView.findViewById(R.id.tv_msg_num);
			mHolder.status =(TextView) mView.findViewById(R.id.tv_status_desc);
			mHolder.phoneIcon =(ImageView) mView.findViewById(R.id.iv_message);
			mHolder.chatIcon =(ImageView) mView.findViewById(R.id.iv_company_logo);
		}
		else{
			mView = convertView;
			mHolder = (CurrentDriverPincheHolder) mView.getTag();
		}
		
		OrderP mOrder = mOrders.get(position);
		ImageView mImageView = (ImageView)mView.findViewById(R.id.iv_head);
		setHeadAvatar(mOrder.getU_avatar(), mImageView);
		if(!TextUtils.isEmpty(mOrder.getCompany_logo())){
			ImageLoader.getInstance().displayImage(mOrder.getCompany_logo(), mHolder.chatIcon);
			mHolder.chatIcon.setVisibility(View.VISIBLE);
		}else{
			mHolder.chatIcon.setVisibility(View.GONE);
		}
		if(TextUtils.equals("1", mOrder.getU_sex())){
			mHolder.seats.setText(mOrder.getU_nickname()+"先生");
		}
		else
			mHolder.seats.setText(mOrder.getU_nickname()+"女士");
			
		mHolder.time.setText(DateUtil.getDateDescription(mOrder.getR_start_off_time()));
		mHolder.from.setText(mOrder.getR_start_place());
		mHolder.to.setText(mOrder.getR_end_place());
		setStatusDecription(mHolder,mOrder);
		
		int userScore = EMUtil.getUnReadMessageNum(mOrder.getU_phone());
		if(userScore > 0){
			mHolder.price.setText(userScore+"");
			mHolder.price.setVisibility(View.VISIBLE);
		}else{
			mHolder.price.setVisibility(View.GONE);
		}
		mHolder.phoneIcon.setOnClickListener(new CurrentDriverChatClickListener(this, mOrder));
		
		mView.setTag(R.drawable.alipay_icon, mOrder);
		mView.setTag(mHolder);
		return mView;
	}

	public void setOrderPList(List<OrderP> orders){
		mOrders = orders;
	}
	
	/**
	 * 展示头像
	 * @param mImageUrl
	 * @param mImageView
	 */
	public void setHeadAvatar(String mImageUrl, ImageView mImageView){
		if(!TextUtils.isEmpty(mImageUrl) && mContext != null)
			ImageOptions.displayAvatar(mImageUrl, mImageView);
	}

	public void setStatusDecription(CurrentDriverPincheHolder holder,OrderP order) {
		int number = 0;
		if(!TextUtils.isEmpty(order.getO_status())){
			try{
				number = Integer.parseInt(order.getO_status());
			}catch(Exception e){
				number = -99;
				e.printStackTrace();
			}
		}else
			number = 0;
		String desc = "";
		switch(number){
		case -99:
			//error
			desc = "";
			break;
		case 1://待上车
			desc = "待上车";
			break;
		case 2://待上车
			desc = "待上车";
			break;
		case 3:
			if(TextUtils.equals("0",order.getO_p_evaluate_score()) || TextUtils.equals("0",order.getO_d_evaluate_score())){
				desc = "待评价";
			}else{
				desc = "";
			}
			break;
		case -10:
			desc = "取消待确认";
			break;
		}
		holder.status.setText(desc);
	}
}
