package com.selvifen.chat.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.selvifen.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天消息列表：发出的消息署名“我”，收到的署对方的名字
 */
class ChatMessageAdapter extends BaseAdapter {

	private final Activity context;
	private final String otherName;
	private List<EMMessage> messages = new ArrayList<EMMessage>();

	ChatMessageAdapter(Activity context, String otherName) {
		this.context = context;
		this.otherName = otherName;
	}

	void setMessages(List<EMMessage> messages) {
		this.messages = messages;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return messages.get(position).direct == EMMessage.Direct.SEND ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EMMessage message = messages.get(position);
		boolean sent = message.direct == EMMessage.Direct.SEND;
		View view = convertView;
		if (view == null) {
			view = context.getLayoutInflater().inflate(sent ? R.layout.row_sent_message : R.layout.row_received_message,
					parent, false);
		}
		if (!sent) {
			((TextView) view.findViewById(R.id.tv_userid)).setText(otherName);
		}
		((TextView) view.findViewById(R.id.tv_chatcontent)).setText(message.getBody().getMessage());
		return view;
	}
}
