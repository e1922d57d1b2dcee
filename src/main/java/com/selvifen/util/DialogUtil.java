package com.selvifen.util;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.selvifen.view.CancelAlertActions;
import com.selvifen.view.CancelAlertFragmentDialog;
import com.selvifen.view.DialogCallback;
import com.selvifen.view.OnDialogActionListener;
import com.selvifen.view.SelviFenDialog;
import com.selvifen.view.SelviFenInfoDialog;
import com.selvifen.view.SelviFenTipsDialog;
import com.selvifen.view.TipsActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹出框工具类：提示框、消息列表框、标题确认框、取消提示框
 */
public class DialogUtil {

	/**
	 * 提示框：内容 + 取消/确定按钮，确定时回调 listener.confirm()
	 */
	public static void showConfirmDialog(FragmentActivity activity, String content, String cancel, String ok,
			TipsActionListener listener) {
		SelviFenTipsDialog dialog = new SelviFenTipsDialog();
		Bundle args = new Bundle();
		args.putString("content", content);
		args.putString("ok", ok);
		args.putString("cancel", cancel);
		dialog.setArguments(args);
		dialog.setTipsListener(listener);
		show(activity, dialog, "tipsDialog");
	}

	/**
	 * 消息列表框：标题 + 消息列表 + 确定/取消按钮，确定时回调 listener.onConfirm()
	 */
	public static void showConfirmDialog(FragmentActivity activity, String title, List<String> messages, String ok,
			String cancel, OnDialogActionListener listener) {
		SelviFenInfoDialog dialog = new SelviFenInfoDialog();
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putStringArrayList("messages", new ArrayList<String>(messages));
		args.putString("ok", ok);
		args.putString("cancel", cancel);
		dialog.setArguments(args);
		dialog.setInfoListener(listener);
		show(activity, dialog, "infoDialog");
	}

	/**
	 * 只有确定按钮的消息列表框
	 */
	public static void showListDialog(FragmentActivity activity, String title, String ok, List<String> messages,
			OnDialogActionListener listener) {
		showConfirmDialog(activity, title, messages, ok, null, listener);
	}

	/**
	 * 标题确认框：标题 + 内容 + 确定/取消按钮
	 */
	public static void showConfirmDialog(FragmentActivity activity, String title, String message, String ok,
			String cancel, DialogCallback callback) {
		SelviFenDialog dialog = new SelviFenDialog();
		dialog.setArguments(titledArgs(title, message, ok, cancel));
		dialog.setDialogListener(callback);
		show(activity, dialog, "confirmDialog");
	}

	/**
	 * 取消提示框：标题 + 内容 + 确定/关闭按钮
	 */
	public static void showConfirmDialog(FragmentActivity activity, String title, String message, String ok,
			String cancel, CancelAlertActions actions) {
		CancelAlertFragmentDialog dialog = new CancelAlertFragmentDialog();
		dialog.setArguments(titledArgs(title, message, ok, cancel));
		dialog.setActionListener(actions);
		show(activity, dialog, "cancelAlertDialog");
	}

	private static Bundle titledArgs(String title, String message, String ok, String cancel) {
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("message", message);
		args.putString("ok", ok);
		args.putString("cancel", cancel);
		return args;
	}

	private static void show(FragmentActivity activity, DialogFragment dialog, String tag) {
		dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
		dialog.show(activity.getSupportFragmentManager(), tag);
	}
}
