package com.selvifen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 倒计时文本：显示剩余时间（时:分:秒 或 分:秒），结束时回调 finishCallback
 */
public class CountDownTimerTextView extends TextView {
	String timeFormat = "%02d : %02d : %02d";
	FinishCallback finishCallback;
	TimeTickListener tickListener;
	private CountDownTextTimer timer;

	public CountDownTimerTextView(Context context) {
		super(context);
	}

	public CountDownTimerTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 开始倒计时
	 *
	 * @param seconds 剩余秒数
	 */
	public void startCountDown(long seconds) {
		cancel();
		timer = new CountDownTextTimer(this, seconds * 1000L, 1000L);
		timer.start();
	}

	/**
	 * 开始倒计时
	 *
	 * @param seconds 剩余秒数
	 * @param timeFormat "%02d : %02d" 显示分:秒，否则显示时:分:秒
	 */
	public void startCountDown(long seconds, String timeFormat) {
		this.timeFormat = timeFormat;
		startCountDown(seconds);
	}

	public void cancel() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	public void setOnCountDownFinishListener(FinishCallback finishCallback) {
		this.finishCallback = finishCallback;
	}

	public void setOnCountDownTickListener(TimeTickListener tickListener) {
		this.tickListener = tickListener;
	}
}
