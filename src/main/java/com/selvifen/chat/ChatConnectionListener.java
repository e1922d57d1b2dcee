package com.selvifen.chat;

import com.easemob.EMConnectionListener;
import com.selvifen.SelviFenApplication;

/**
 * 记录环信是否已连接
 */
class ChatConnectionListener implements EMConnectionListener {

	@Override
	public void onConnected() {
		SelviFenApplication.emchatLoggedIn = true;
	}

	@Override
	public void onDisconnected(int error) {
		SelviFenApplication.emchatLoggedIn = false;
	}
}
