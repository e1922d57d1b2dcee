package com.selvifen.chat;

import android.content.Context;

import com.easemob.chat.EMChatManager;
import com.selvifen.SelviFenApplication;

/**
 * 环信聊天：登录状态随连接变化，收到新消息时发出 ChatEvent，聊天用户名是当前用户的手机号（EMUtil 用它登录）
 */
public class ChatManager {
	private Context context;

	public void init(Context context) {
		this.context = context.getApplicationContext();
		EMChatManager.getInstance().addConnectionListener(new ChatConnectionListener());
		EMChatManager.getInstance().registerEventListener(new ChatMessageListener());
	}

	public String getUsername() {
		return SelviFenApplication.getInstance().loadUser().getPhone();
	}
}
