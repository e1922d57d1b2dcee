/*
 * Broadcast receiver that takes the Address sent by LocationService.sendAddress and passes it to a
 * Handler as a Message object.
 */
package com.selvifen.map.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.selvifen.model.Address;
import com.selvifen.util.LogUtil2;

public class LocationReceiver extends BroadcastReceiver {

	private String TAG = getClass().getName();
	private Handler handler;
	
	/**
	 * With this constructor handler stays null, so onReceive only logs and reads the extras.
	 */
	public LocationReceiver() {
	}
	
	public LocationReceiver(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtil2.log(TAG,">>----------------接收消息------------------");
		if(null != intent){
			Bundle mBundle = intent.getExtras();
			// "address" is the extra key used by sendAddress; the cast expects an Address.
			Address address = (Address) mBundle.getSerializable("address");
			if (handler != null) {
				// obtainMessage reuses a pooled Message bound to this handler; the handler's
				// thread receives the address in message.obj.
				Message message = handler.obtainMessage();
				message.obj = address;
				handler.sendMessage(message);
			}
		}
	}
}
