/*
 * Shows a list of Evaluate records as rows with a short name, an avatar, a relative date, the
 * review text and a star score. getView inflates or reuses a row, takes its holder from the tag
 * and hands non-null items to fillEvaluate. fillEvaluate rewrites each field so recycled rows
 * don't keep old values. The list can be replaced, or read live, through the accessors.
 */
package com.selvifen.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvifen.R;
import com.selvifen.model.Evaluate;
import com.selvifen.util.LogUtil2;
import com.selvifen.util.DateUtil;
import com.selvifen.view.CircleImageView;
import com.selvifen.view.CommonRatingBar;

import java.util.ArrayList;
import java.util.List;

public class EvaluateListAdapter extends BaseAdapter{
	/**
	 * Starts empty, so an adapter made with only a Context reports a count of 0 until
	 * setEvaluateList is called.
	 */
	private List<Evaluate> mEvaluates = new ArrayList<Evaluate>();
	private final Context mContext;
	
	public EvaluateListAdapter(Context context){
		this.mContext = context;
	}
	
	public EvaluateListAdapter(Context context, List<Evaluate> evaluates){
		this.mContext = context;
		this.mEvaluates = evaluates;
	}

	@Override
	public int getCount() {
		return mEvaluates.size();
	}

	@Override
	public Object getItem(int position) {
		return mEvaluates.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		View mView = null;
		EvaluateListHolder mHolder = null;
		
		if(convertView == null){
			mView = LayoutInflater.from(mContext).inflate(R.layout.layout_evaluate_list_item, null);
			mHolder = new EvaluateListHolder(this);
			mHolder.name = (TextView) mView.findViewById(R.id.evaluate_name);
			mHolder.date = (TextView) mView.findViewById(R.id.evaluate_time);
			mHolder.content = (TextView) mView.findViewById(R.id.evaluate_content);
			mHolder.avatar = (CircleImageView) mView.findViewById(R.id.evaluate_head);
			mHolder.ratingBar = (CommonRatingBar) mView.findViewById(R.id.evaluate_rating_bar);
			mHolder.divider = mView.findViewById(R.id.evaluate_line);
			mView.setTag(mHolder);
		}
		else{
			mView = convertView;
			mHolder = (EvaluateListHolder) mView.getTag();
		}
		
		Evaluate mEvaluate = mEvaluates.get(position);
		// Null entries are not filled, so the returned row keeps the contents it was inflated or
		// recycled with.
		if(mEvaluate != null){
			fillEvaluate(mHolder, mEvaluate);
			LogUtil2.log("","*******"+mEvaluate.getEvaluate_time()+"_____"+mEvaluate.getU_nickname()+"____"+mEvaluate.getEvaluate());
		}
		return mView;
	}

	private void fillEvaluate(EvaluateListHolder holder, Evaluate evaluate){
		if(holder != null){
			// Cleared first because only sex codes "1" and "2" write a name; any other code leaves
			// it blank. The name is the first character of the trimmed nickname plus a title, so a
			// nickname starting with C and code "1" shows as C先生.
			holder.name.setText("");
			if(!TextUtils.isEmpty(evaluate.getU_nickname())){
				if("1".equals(evaluate.getU_sex())){
					holder.name.setText(evaluate.getU_nickname().trim().charAt(0)+"先生");
				}else if("2".equals(evaluate.getU_sex())){
					holder.name.setText(evaluate.getU_nickname().trim().charAt(0)+"女士");
				}
			}
			String evaluate_head_icon = evaluate.getU_avatar();
			// When no URL is given, null is still passed to the loader, so this view gets a load
			// call for its current row in either case.
			if(!TextUtils.isEmpty(evaluate_head_icon))
				ImageLoader.getInstance().displayImage(evaluate_head_icon, holder.avatar);
			else
				ImageLoader.getInstance().displayImage(null, holder.avatar);
			
			String date = DateUtil.getDateDescription(evaluate.getEvaluate_time());
			holder.date.setText(date);
			holder.content.setText(evaluate.getEvaluate());
			
			// The resource default applies when the score is null or empty. Otherwise the score
			// text is parsed, so "3" lights 3 stars.
			int default_stars = mContext.getResources().getInteger(R.integer.default_stars);
			if(!TextUtils.isEmpty(evaluate.getScore())){
				default_stars = Integer.parseInt(evaluate.getScore());
			}
			holder.ratingBar.setNumSelected(default_stars);
		}
	}

	/**
	 * Returns the adapter's own list, not a copy, so changes made through it show after
	 * notifyDataSetChanged.
	 */
	public List<Evaluate> getEvaluateList(){
		return mEvaluates;
	}
	public void setEvaluateList(List<Evaluate> evaluates){
		this.mEvaluates = evaluates;
	}
}
