package com.selvifen.util.share;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/** 分享框的条目：第 which 个平台交给第 which 个监听 */
class ShareDialogItemListener implements DialogInterface.OnClickListener {
	final View.OnClickListener[] listeners;

	ShareDialogItemListener(View.OnClickListener[] listeners) {
		this.listeners = listeners;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		listeners[which].onClick(((AlertDialog) dialog).getListView());
	}
}
