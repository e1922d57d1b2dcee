/*
 * Wraps a caller's EMCallBack so that the chat service is started before the caller hears of
 * success and stopped before it hears of an error; progress updates are not forwarded.
 */
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.chat.core.f;

class ServiceCallback implements EMCallBack {

	final EMChatManager chatManager;

	private final EMCallBack callback;

	ServiceCallback(EMChatManager chatManager, EMCallBack cb) {
		this.chatManager = chatManager;
		this.callback = cb;
	}

	@Override
	public void onError(int code, String errorMsg) {
		f.a().i();
		chatManager.doStopService();
		callback.onError(code, errorMsg);
	}

	@Override
	public void onProgress(int progress, String status) {
	}

	@Override
	public void onSuccess() {
		chatManager.doStartService();
		callback.onSuccess();
	}
}
