package com.selvifen.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrovio.vv.R;

// 标题 + 内容 + 确定/取消 的确认框
public class SelviFenDialog extends DialogFragment {
	DialogCallback dialogCallback;

	public void setDialogListener(DialogCallback dialogCallback) {
		this.dialogCallback = dialogCallback;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		View view = inflater.inflate(R.layout.common_dialog_layout, null);
		setText((TextView) view.findViewById(R.id.dialog_title), getArguments().getString("title"));
		setText((TextView) view.findViewById(R.id.dialog_msg), getArguments().getString("message"));
		TextView confirm = (TextView) view.findViewById(R.id.dialog_tv_ok);
		TextView cancel = (TextView) view.findViewById(R.id.dialog_tv_cancel);
		setText(confirm, getArguments().getString("ok"));
		setText(cancel, getArguments().getString("cancel"));
		confirm.setOnClickListener(new DialogConfirmClickListener(this));
		cancel.setOnClickListener(new DialogCancelClickListener(this));
		return view;
	}

	private void setText(TextView textView, String text) {
		if (TextUtils.isEmpty(text)) {
			textView.setVisibility(View.GONE);
		} else {
			textView.setText(text);
		}
	}
}
