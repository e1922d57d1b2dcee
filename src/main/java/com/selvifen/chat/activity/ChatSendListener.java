package com.selvifen.chat.activity;

import android.view.View;

class ChatSendListener implements View.OnClickListener {

	final ChatActivity activity;

	ChatSendListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.sendText();
	}
}
