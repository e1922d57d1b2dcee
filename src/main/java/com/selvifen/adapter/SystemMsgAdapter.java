/*
 * Lists SysMessage entries in activity_message_creat_sysmessage_item rows. The message's creation
 * time is reformatted as a month-and-day title and its content becomes the body text. Rows are
 * reused through a TitleValueHolder stored as the view tag.
 */
package com.selvifen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.model.SysMessage;
import com.selvifen.util.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class SystemMsgAdapter extends BaseAdapter {
	public SystemMsgAdapter(Context context, List<SysMessage> messages) {
		mContext = context;
		this.messages = messages;
	}

	private Context mContext;
	List<SysMessage> messages;

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * @return the messages
	 */
	public List<SysMessage> getMessages() {
		return messages;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SysMessage sysMessage = messages.get(position);
		TitleValueHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(mContext,
					R.layout.activity_message_creat_sysmessage_item, null);
			holder = new TitleValueHolder();
			holder.titleText = (TextView) convertView
					.findViewById(R.id.sys_msg_title_tv);
			holder.valueText = (TextView) convertView.findViewById(R.id.sys_msg_tv);
		} else {
			holder = (TitleValueHolder) convertView.getTag();
		}

		String time = sysMessage.getCreate_time();

		SimpleDateFormat format = new SimpleDateFormat("MM月dd日");

		String finalTime = "";
		// On a ParseException finalTime stays empty, so the row shows a blank title instead of
		// failing. The pattern gives a two-digit month and day followed by 月 and 日.
		try {
			finalTime = format.format(DateUtil.getDate(time));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		holder.titleText.setText(finalTime);
		holder.valueText.setText(sysMessage.getContent());

		// The holder is stored only here, after binding, for new and recycled rows alike. The else
		// branch above relies on this having run on the row's first bind.
		convertView.setTag(holder);

		return convertView;
	}

	/**
	 * @param messages
	 *            the messages to set
	 */
	public void setMessages(List<SysMessage> messages) {
		this.messages = messages;
	}

}
