package com.selvifen.chat.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.easemob.chat.EMChatManager;
import com.selvifen.R;
import com.selvifen.activity.BaseActivity;

/**
 * 单聊页面：标题为对方（昵称，没有时为手机号），打开时清零与对方会话的未读数
 * extras: chatType（1 单聊）, userId（对方手机号，即环信用户名）, username（对方昵称，可无）, PERSON_TYPE
 */
public class ChatActivity extends BaseActivity {

	String userId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		userId = getIntent().getStringExtra("userId");
		String username = getIntent().getStringExtra("username");
		showFinishTitle();
		setTitleText(TextUtils.isEmpty(username) ? userId : username);
		if (!TextUtils.isEmpty(userId)) {
			EMChatManager.getInstance().getConversation(userId).resetUnreadMsgCount();
		}
	}
}
