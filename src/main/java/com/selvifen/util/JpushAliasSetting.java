/*
 * Registers a JPush alias by calling setAliasAndTags repeatedly on a Timer until the SDK reports
 * success or a set number of results has come back. All entry points share the timer, loopTimes
 * and currentLoopTimes fields. Starting one run while another is active replaces the timer
 * reference that the callbacks cancel. Each callback result advances the counter, not each
 * scheduled run.
 */
package com.selvifen.util;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class JpushAliasSetting {
	private String TAG = "JpushAliasSetting";
	
	private Timer timer;
	private int loopTimes = 0;
	/**
	 * Counts callback results starting from 1, and polling stops once it exceeds loopTimes.
	 */
	private int currentLoopTimes;
	//Context对象，activity
	private Context context;
	
	public JpushAliasSetting(Context activity){
		context = activity;
	}
	
	//设置别名: userId   首次延迟: delay  轮询周期: period
	public void loopSettingAlias(final int userId, int times, long delay, long period) {
		//第几次轮询
		currentLoopTimes = 1;
		//设置轮询次数
		setLoopTimes(times);
		//创建timer对象
		timer = new Timer();
		//创建定时任务
		TimerTask task = new TimerTask(){
			@Override
			public void run() {
				if(context != null){
					// The integer user id is turned into its decimal string to serve as the alias.
					JPushInterface.setAliasAndTags(context, userId+"", null, mAliasSettingCallback);
				}
				
			}
		};
		//调度处理
		timer.schedule(task, delay, period);
	}

	//设置别名结果的回调，成功或超过轮询次数时停止轮询
	private final TagAliasCallback mAliasSettingCallback = new TagAliasCallback() {
		@Override
		public void gotResult(int code, String alias, Set<String> tags) {
			switch (code) {
				case 0:
					String logs = "极光推送设置别名成功==============Set tag and alias success";
					Logger.d(TAG, logs);
					// Success stops the timer at once, whatever attempts remain.
					timer.cancel();
					break;

				case 6002:
					logs = "极光推送设置别名超时==========Failed to set alias and tags due to timeout. Try again after 60s.";
					Logger.d(TAG, logs);
					break;

				default:
					logs = "极光推送设置错误===== = " + code;
					Logger.d(TAG, logs);
					break;
			}
			Logger.d(TAG, "currentLoopTimes: "+currentLoopTimes);
				currentLoopTimes++;
			// With times set to 3, the third result raises the counter to 4, which exceeds 3 and
			// cancels polling.
			if(currentLoopTimes >getLoopTimes() && timer != null){
				timer.cancel();
			}
		}
	};
	

	public void loopSettingAlias(final String alias, int times, long period) {
		currentLoopTimes = 1;
		setLoopTimes(times);
		timer = new Timer();
		TimerTask task = new TimerTask(){
			@Override
			public void run() {
					if (alias != null) {
						if(context != null){
							JPushInterface.setAliasAndTags(context, alias + "", null, mAliasSettingCallback);
						}
					}
			}
		};
		// This overload always starts after 100 ms, and only the period can be set.
		timer.schedule(task, 100, period);
	}

	public void cleanAlias() {
		currentLoopTimes = 1;
		// Clearing stops after two results. The first attempt fires immediately and the rest every
		// ten seconds.
		setLoopTimes(2);
		timer = new Timer();
		TimerTask task = new TimerTask(){
			@Override
			public void run() {
				if(context != null){
					JPushInterface.setAliasAndTags(context, "", null, mAliasCleanCallback);
				}
				
			}
		};
		timer.schedule(task, 0, 10000);
	}
	
	/**
	 * Mirrors the alias callback for the clearing run, with its own log text.
	 */
	private final TagAliasCallback mAliasCleanCallback = new TagAliasCallback() {
		@Override
		public void gotResult(int code, String alias, Set<String> tags) {
			switch (code) {
				case 0:
					String logs = "清除别名成功==============Set tag and alias success";
					Logger.d(TAG, logs);
					timer.cancel();
					break;

				case 6002:
					logs = "清除别名超时==========Failed to set alias and tags due to timeout. Try again after 60s.";
					Logger.d(TAG, logs);
					break;

				default:
					logs = "极光推送设置错误===== = " + code;
					Logger.d(TAG, logs);
					break;
			}
				currentLoopTimes++;
			if(currentLoopTimes > getLoopTimes() && timer != null){
				timer.cancel();
			}
			Logger.d(TAG, "currentLoopTimes: "+currentLoopTimes);
		}
	};

	public int getLoopTimes() {
		return loopTimes;
	}

	public void setLoopTimes(int loopTimes) {
		this.loopTimes = loopTimes;
	}
}
