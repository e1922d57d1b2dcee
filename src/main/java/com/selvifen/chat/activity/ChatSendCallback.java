package com.selvifen.chat.activity;

import com.easemob.EMCallBack;

/**
 * 消息发送的结果：失败时提示（环信在其线程回调，提示回到界面线程）
 */
class ChatSendCallback implements EMCallBack, Runnable {

	final ChatActivity activity;

	ChatSendCallback(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
	}

	@Override
	public void onError(int code, String message) {
		activity.runOnUiThread(this);
	}

	@Override
	public void onProgress(int progress, String status) {
	}

	@Override
	public void run() {
		activity.showToast("发送失败");
	}
}
