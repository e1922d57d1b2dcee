package com.selvifen.chat;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.selvifen.chat.event.ChatEvent;

import de.greenrobot.event.EventBus;

/**
 * 收到新的聊天消息：通知订单页和聊天页刷新
 */
class ChatMessageListener implements EMEventListener {

	@Override
	public void onEvent(EMNotifierEvent event) {
		EventBus.getDefault().post(new ChatEvent());
	}
}
