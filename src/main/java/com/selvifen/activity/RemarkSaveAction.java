/*
 * Saves the remark. Empty input only shows a toast. Otherwise the text is stored under
 * remark_content in SharedPrefs and returned to the caller as the "remark" extra with RESULT_OK,
 * and then the screen closes.
 */
package com.selvifen.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.selvifen.util.SharedPrefs;

class RemarkSaveAction implements ClickAction {
	final RemarkActivity activity;
	RemarkSaveAction(RemarkActivity activity) {
		this.activity = activity;
	}
	@Override
	public void perform() {
		// 检查留言数据是否合法
		String remark = activity.remarkInput.getText().toString();
		// The text is not trimmed, so input made only of spaces passes this check.
		if (TextUtils.isEmpty(remark)) {
			Toast.makeText(activity, "留言不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		// 合法
		activity.showToast("留言保存成功");
		// 保存到本地
		SharedPrefs.getInstance(activity).putString("remark_content", remark);
		// 返回到上一页面
		Bundle bundle = new Bundle();
		bundle.putString("remark", remark);
		Intent intent = new Intent();
		intent.putExtras(bundle);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
