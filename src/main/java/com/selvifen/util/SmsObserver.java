package com.selvifen.util;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*短信验证码自动填写：收件箱有新短信时，取最新一条里的 6 位数字填入验证码框*/
public class SmsObserver extends ContentObserver {
	private static final Pattern CODE = Pattern.compile("(?<!\\d)(\\d{6})(?!\\d)");

	private final Activity activity;
	private final EditText codeInput;
	private SmsCodeCallback callback;

	/** handler：在它的线程上收到变化（传主线程的 handler 才能改输入框） */
	public SmsObserver(Activity activity, Handler handler, EditText codeInput) {
		super(handler);
		this.activity = activity;
		this.codeInput = codeInput;
	}

	public void setCallback(SmsCodeCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onChange(boolean selfChange) {
		Cursor cursor = null;
		try {
			cursor = activity.getContentResolver().query(Uri.parse("content://sms/inbox"),
					new String[] { "body" }, null, null, "date desc");
			if (cursor == null || !cursor.moveToFirst()) {
				return;
			}
			Matcher matcher = CODE.matcher(cursor.getString(0));
			if (matcher.find()) {
				codeInput.setText(matcher.group(1));
				codeInput.setSelection(codeInput.length());
				if (callback != null) {
					callback.onCodeReceived();
				}
			}
		} catch (SecurityException e) {
			// 没有读短信的权限：不自动填写
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
}
