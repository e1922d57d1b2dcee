package com.selvifen.activity;

import android.os.Message;

import com.umeng.fb.c_2;

import java.util.List;

class ReplyFeedbackListener implements c_2 {
	final ReplyActivity activity;
	ReplyFeedbackListener(ReplyActivity activity) {
		this.activity = activity;
	}
	@Override
	public void a(List<com.umeng.fb.a.i> list) {
		if(list!=null&&list.size()>=1){
			activity.refreshHandler.sendMessage(new Message());
		}
	}

	@Override
	public void b(List<com.umeng.fb.a.i> list) {

	}
}
