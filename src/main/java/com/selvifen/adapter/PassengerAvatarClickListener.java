/*
 * Click handler for a passenger avatar. On click it passes the info's getU_p_avatar() value to the
 * adapter's iLookBigPicListener, which is read at click time; nothing happens while it is null.
 */
package com.selvifen.adapter;

import android.view.View;

import com.selvifen.model.DriverAndPassengerSayInfo;

class PassengerAvatarClickListener implements View.OnClickListener {
	final PassengerSayAdapter adapter;
	final DriverAndPassengerSayInfo info;

	PassengerAvatarClickListener(PassengerSayAdapter adapter, DriverAndPassengerSayInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View view) {
		if (this.adapter.iLookBigPicListener != null)
			this.adapter.iLookBigPicListener.onResult(this.info.getU_p_avatar());
	}
}
