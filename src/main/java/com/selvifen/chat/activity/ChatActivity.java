package com.selvifen.chat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.chat.event.ChatEvent;

import de.greenrobot.event.EventBus;

/**
 * 单聊页面：标题为对方（昵称，没有时为手机号），消息从旧到新，分发出和收到；打开和收到新消息时清零与对方会话的未读数
 * extras: chatType（1 单聊）, userId（对方手机号，即环信用户名）, username（对方昵称，可无）, PERSON_TYPE
 */
public class ChatActivity extends BaseActivity {

	String userId;
	EditText messageField;
	ChatMessageAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		userId = getIntent().getStringExtra("userId");
		String username = getIntent().getStringExtra("username");
		showFinishTitle();
		setTitleText(TextUtils.isEmpty(username) ? userId : username);
		messageField = (EditText) findViewById(R.id.et_sendmessage);
		adapter = new ChatMessageAdapter(this, TextUtils.isEmpty(username) ? userId : username);
		((ListView) findViewById(R.id.list)).setAdapter(adapter);
		findViewById(R.id.btn_send).setOnClickListener(new ChatSendListener(this));
		showMessages();
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	public void onEventMainThread(ChatEvent event) {
		showMessages();
	}

	/** 显示与对方的全部消息，它们都已读 */
	void showMessages() {
		EMConversation conversation = EMChatManager.getInstance().getConversation(userId);
		conversation.resetUnreadMsgCount();
		adapter.setMessages(conversation.getAllMessages());
		adapter.notifyDataSetChanged();
	}

	/** 发送输入的文字，空白的不发 */
	void sendText() {
		String content = messageField.getText().toString();
		if (content.trim().length() == 0) {
			return;
		}
		EMChatManager.getInstance().sendMessage(EMMessage.createTxtSendMessage(content, userId), new ChatSendCallback(this));
		messageField.setText("");
		showMessages();
	}
}
