package com.selvifen.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.model.InvitedUser;

import java.util.List;

/**
 * 我邀请的好友：昵称、手机号、完成首单的时间（adapter_item_invite_bonus）
 */
public class InviteBonusAdapter extends BaseAdapter {

	private Activity activity;
	private List<InvitedUser> users;

	public InviteBonusAdapter(Activity activity, List<InvitedUser> users) {
		this.activity = activity;
		this.users = users;
	}

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.adapter_item_invite_bonus, null);
		}
		InvitedUser user = users.get(position);
		((TextView) convertView.findViewById(R.id.invite_user_name)).setText(user.getU_nickname() + "  " + user.getU_phone());
		((TextView) convertView.findViewById(R.id.invite_user_time)).setText(user.getProcess_time());
		return convertView;
	}
}
