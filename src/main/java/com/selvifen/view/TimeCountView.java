/*
 * Counts down from a time given either in seconds or as hours, minutes and seconds, showing each
 * part as two digits in its own TextView. Every setTime call rewrites the digits and restarts the
 * countdown: startTimer cancels the static Timer shared by all instances and schedules a
 * CountdownTask that repeats each second. The task and the CountdownHandler are both built with
 * this view, and timeCompleteListener holds the callback set for the end of the countdown.
 */
package com.selvifen.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrovio.vv.R;

import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("NewApi")
public class TimeCountView extends LinearLayout {
	/** 小时 */
	private int hours;
	/** 分钟 */
	private int minutes;
	/** 秒 */
	private int seconds;
	/** 总秒数 */
	int totalSeconds;
	/** 初始总秒数 */
	int initialSeconds;
	TextView hourView, minuteView, secondView;
	/** 消息对象 */
	static Message pendingMessage = null;
	/** 计时线程的启动标识 */
	static boolean timerRunning = false;
	/**
	 * Shared by every instance, so starting one view's countdown cancels any other view's timer.
	 */
	static Timer timer;
	private TimerTask t = null;
	/** 触发倒计时完毕监听器 */
	OnCountdownFinishListener timeCompleteListener;
	/** 启动计时的延迟时间. 为0时直接启动 */
	private int delayedMinutes;
	/** 字体颜色 */
	private int textColor;
	/** 字体大小 */
	private int textSize;
	/** 处理计时消息 */
	Handler handler = new CountdownHandler(this);
	
	public TimeCountView(Context context) {
		this(context, null);
	}

	public TimeCountView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflates time_count_view into this LinearLayout and caches the three digit views that
		// setTime and the text setters write to.
		LayoutInflater.from(getContext()).inflate(R.layout.time_count_view, this);
		hourView = (TextView) this.findViewById(R.id.time_count_hour);
		minuteView = (TextView) this.findViewById(R.id.time_count_minute);
		secondView = (TextView) this.findViewById(R.id.time_count_second);
		delayedMinutes = 0;
	}

	public TimeCountView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(getContext()).inflate(R.layout.time_count_view, this);
		hourView = (TextView) this.findViewById(R.id.time_count_hour);
		minuteView = (TextView) this.findViewById(R.id.time_count_minute);
		secondView = (TextView) this.findViewById(R.id.time_count_second);
		delayedMinutes = 0;
	}

	public TimeCountView(Context context, AttributeSet attrs, int defStyle,
			int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

	/**
	 * 启动计时器
	 */
	private void startTimer() {
		// Any earlier timer is cancelled first, so repeated setTime calls restart the countdown
		// rather than add another.
		if (timer != null) {
			timer.cancel();
		}
		// 实例化计时器 参数为是否作为守护进程
		timer = new Timer(true);
		t = new CountdownTask(this);
		// delayedMinutes is passed as the initial delay, 0 by default, and the task then repeats
		// every 1000 ms.
		timer.schedule(t, delayedMinutes, 1000);
		timerRunning = true;
	}

	/**
	 * 设置计时线程的启动标识
	 * 
	 * @param running
	 */
	public static void setTimerThread(boolean running) {
		// Sets the static flag for all instances; it neither starts nor stops the Timer.
		timerRunning = running;
	}
	
	/**
	 * 设置延迟时间
	 * @param minutes
	 */
	public void setDelayedMinutes(int minutes) {
		this.delayedMinutes = minutes;
	}

	/**
	 * 设置倒计时结束后需要触发的事件
	 * @param finishListener OnCountdownFinishListener
	 */
	public void setOnTimeCountCompleteEvent(OnCountdownFinishListener finishListener) {
		this.timeCompleteListener = finishListener;
	}
	
	public void setTextColor(int textColor) {
		this.textColor = textColor;
		hourView.setTextColor(textColor);
		minuteView.setTextColor(textColor);
		secondView.setTextColor(textColor);
	}
	
	public void setTextSize(int textSize) {
		this.textSize = textSize;
		hourView.setTextSize(textSize);
		minuteView.setTextSize(textSize);
		secondView.setTextSize(textSize);
	}
	
	/**
	 * 按总秒数设置时分秒
	 * 
	 * @param totalSeconds
	 */
	public void setTime(int totalSeconds) {
		this.totalSeconds = totalSeconds;
		// Splits the total into clock parts, and hours wrap at 24: e.g. 3725 s gives 1 h 2 min 5
		// s, while 90061 s (25 h 1 min 1 s) shows as 01:01:01.
		hours = totalSeconds / 3600 % 24;
		minutes = totalSeconds / 60 % 60;
		seconds = totalSeconds % 60;
		setTime(hours, minutes, seconds);
	}
	
	/**
	 * 设置时分秒
	 * 
	 * @param hours
	 * 
	 * @param minutes
	 * 
	 * @param seconds
	 */
	public void setTime(int hours, int minutes, int seconds) {
		this.hours = hours;
		this.minutes = minutes;
		this.seconds = seconds;
		// The total is recomputed from the parts, so a total of a day or more is reduced here;
		// initialSeconds keeps this starting value.
		this.totalSeconds = hours * 60 * 60 + minutes * 60 + seconds;
		initialSeconds = totalSeconds;
		// Single digits get a leading zero, e.g. 5 becomes "05"; values of 100 or more are shown
		// in full.
		if (seconds < 10) {
			secondView.setText("0" + seconds);
		} else {
			secondView.setText(seconds + "");
		}
		if (minutes < 10) {
			minuteView.setText("0" + minutes);
		} else {
			minuteView.setText(minutes + "");
		}
		if (hours < 10) {
			hourView.setText("0" + hours);
		} else {
			hourView.setText(hours + "");
		}
		// Each call restarts the countdown from the new value.
		startTimer();
	}
}
