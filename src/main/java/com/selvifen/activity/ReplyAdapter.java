/*
 * Adapts the feedback conversation to a list, reading replies from the activity's feedbackService
 * on each call rather than holding a copy. Developer and user replies get separate layouts and
 * view types, so a recycled row is only reused for the same kind. getView binds text, avatar, send
 * status, a thank-you tip under settled user replies and an optional timestamp; bindItem also
 * signals sendHandler when the last reply is still sending.
 */
package com.selvifen.activity;

import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.fb.model.Reply;
import com.selvifen.R;
import com.selvifen.util.SharedPrefs;
import com.selvifen.view.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

class ReplyAdapter extends BaseAdapter {
    final ReplyActivity activity; 
    
    /**
     * View type codes; getViewTypeCount reports VIEW_TYPE_COUNT, so each code must stay between 0
     * and 1 for ListView recycling.
     */
    int TYPE_DEV_REPLY = 0;
    int TYPE_USER_REPLY = 1;
    
    int VIEW_TYPE_COUNT = 2;
    
    int currentPosition = 0;
    
    ReplyAdapter(ReplyActivity activity) {
        this.activity = activity;
    }
    
	@Override
	public int getCount() {
		// Count, item and view type all read the live reply list, so they reflect it at the moment
		// of each call.
		return activity.feedbackService.getReplyList().size();
	}

	@Override
	public Object getItem(int position) {
		return activity.feedbackService.getReplyList().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Any type other than dev_reply, null included, counts as a user reply, matching the
		// layout choice in getView.
		Reply dev = activity.feedbackService.getReplyList().get(position);
		if ("dev_reply".equals(dev.type)) {
			return TYPE_DEV_REPLY;
		} else {
		    return TYPE_USER_REPLY;
		}
	}
	
	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE_COUNT;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Fetches the default conversation if the service field is still null.
		if(activity.feedbackService == null){
			activity.feedbackService= activity.feedbackAgent.getDefaultConversation();
		}
		final Reply dev = activity.feedbackService.getReplyList().get(position);  
        if (dev != null) {
        	ReplyViewHolder holder;
        	// The layout is chosen only when inflating; a recycled view already matches, since
        	// ListView passes back views of the same view type.
        	if (convertView == null) {
        		if ("dev_reply".equals(dev.type)) {
	        		convertView = LayoutInflater.from(activity).inflate(R.layout.fb_dev_reply, null);
	        	} else {
	        		convertView = LayoutInflater.from(activity).inflate(R.layout.fb_user_reply, null);
	        	}
        		holder = new ReplyViewHolder(this);
        		holder.avatar = (CircleImageView) convertView.findViewById(R.id.avatar_imageview);
        		holder.content = (TextView) convertView.findViewById(R.id.reply_content_textview);
        		holder.sendingProgress = (ProgressBar) convertView.findViewById(R.id.dev_reply_progressbar);
        		holder.failIcon = (ImageView) convertView.findViewById(R.id.not_sent);
        		holder.timeText = (TextView) convertView.findViewById(R.id.talk_time);
        		holder.devTipLayout = (LinearLayout) convertView.findViewById(R.id.dev_tip_panel);
        		holder.devAvatar = (CircleImageView) convertView.findViewById(R.id.dev_avtar_imageview);
        		holder.devTipText = (TextView) convertView.findViewById(R.id.dev_tip_textview);  
        		// The tip panel starts hidden; only the user-reply branch below can show it, so
        		// developer rows keep it hidden.
        		holder.devTipLayout.setVisibility(View.GONE);
        		convertView.setTag(holder);
        	} else {
        		holder = (ReplyViewHolder)(convertView.getTag());
        	}
    		   
    		// bindItem sets the status views for user_reply rows; the checks further down apply
    		// the same statuses to every non-developer row.
    		bindItem(dev, holder, position);
    		
    		holder.content.setText(dev.content);
    		if("dev_reply".equals(dev.type)) {
    			holder.avatar.setImageResource(R.drawable.login_logo);
    		} else {
    			// A saved avatar_url is loaded by the image loader; otherwise gender "2" picks the
    			// female default picture and any other value the male one.
    			String avatarUrl = SharedPrefs.getInstance(activity.getActivity()).getString("avatar_url");
	            if (!TextUtils.isEmpty(avatarUrl)) {
	            	ImageLoader.getInstance().displayImage(avatarUrl, holder.avatar);
	            } else {
	            	String gender = SharedPrefs.getInstance(activity.getActivity()).getString("gender");
	            	if (gender.equals("2")) {
	            		holder.avatar.setImageResource(R.drawable.default_user_photo_female);
	            	} else {
	            		holder.avatar.setImageResource(R.drawable.default_user_photo_male);
	            	}
	            }
    		}
    		
    		if (!"dev_reply".equals(dev.type)) {
            	if ("not_sent".equals(dev.status)) {
            		holder.failIcon.setVisibility(View.VISIBLE);
            	} else {
            		holder.failIcon.setVisibility(View.GONE);
            	}
            	
            	if ("sending".equals(dev.status)) {
            		holder.sendingProgress.setVisibility(View.VISIBLE);
            	} else {
            		holder.sendingProgress.setVisibility(View.GONE);
            	}
            	
            	// The tip appears only when both status views are hidden, so a row that is sending
            	// or not_sent never shows it.
            	if ((View.GONE == holder.sendingProgress.getVisibility()) 
            			&& (View.GONE == holder.failIcon.getVisibility())) {
            		holder.devTipLayout.setVisibility(View.VISIBLE);
            		holder.devAvatar.setImageResource(R.drawable.login_logo);
            		holder.devTipText.setText("亲，感谢您的反馈，客服妹子会第一时间把您的问题反馈传达给产品和技术GG。感谢您对我们的支持！请继续支持星途，我们会越来越好。星途出行，为你拼了！");
            	} else {
            		holder.devTipLayout.setVisibility(View.GONE);
            	}
            }
    		
    		// The time shows when the next reply came over 100000 ms later: created_at 0 and next
    		// 150000 gives a gap of 150000, so this row's time is shown. The last row has no next
    		// reply and keeps its previous time visibility.
    		if ((position + 1) < activity.feedbackService.getReplyList().size()) {
	    		Reply nextMessage = activity.feedbackService.getReplyList().get(position+1);
	    		if ((nextMessage.created_at - dev.created_at) > 100000) { 
		    		Date date = new Date(dev.created_at);
		    		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		            holder.timeText.setText(sdf.format(date));
		            holder.timeText.setVisibility(View.VISIBLE);
	    		} else {
	    			holder.timeText.setVisibility(View.GONE);
	    		}
    		}
        } 
        currentPosition = position;
		return convertView;
	}
	
	/**
	 * Applies the three user_reply statuses to the spinner and fail icon and, for the last row
	 * while it is still sending, posts an empty message to sendHandler.
	 */
	private void bindItem(Reply dev, ReplyViewHolder userHolder, int position){
		final Reply r2content = dev;
		userHolder.content.setText(r2content.content);
		
		if ("user_reply".equals(dev.type)) {
			// A null status would throw here, as a switch on a null String does; statuses other
			// than the three leave both views unchanged.
			switch(dev.status) {
				case "not_sent":
					userHolder.sendingProgress.setVisibility(View.GONE);
					userHolder.failIcon.setVisibility(View.VISIBLE);
					break;
				case "sending":
					userHolder.sendingProgress.setVisibility(View.VISIBLE);
					userHolder.failIcon.setVisibility(View.GONE);
					break;
				case "sent":
					userHolder.sendingProgress.setVisibility(View.GONE);
					userHolder.failIcon.setVisibility(View.GONE);
					break;
			}
	        
	        // notify the activity once the last reply has been bound, while it is being sent (not on every redraw)
	        if (position == getCount() -1 && "sending".equals(dev.status)) {
		        // obtainMessage with no arguments gives what 0 and no payload, so the handler
		        // learns only that a send is in progress.
		        Message msg = activity.sendHandler.obtainMessage();
		        activity.sendHandler.sendMessage(msg);
	        }
		}
	} 
}
