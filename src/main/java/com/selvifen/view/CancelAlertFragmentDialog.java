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

// 取消提示框：标题 + 内容 + 确定/关闭
public class CancelAlertFragmentDialog extends DialogFragment {
	CancelAlertActions actionListener;

	public void setActionListener(CancelAlertActions actionListener) {
		this.actionListener = actionListener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		View view = inflater.inflate(R.layout.fragment_cancel_alert_dialog, null);
		TextView title = (TextView) view.findViewById(R.id.dialog_title);
		TextView content = (TextView) view.findViewById(R.id.dialog_content);
		TextView confirm = (TextView) view.findViewById(R.id.dialog_tv_ok);
		TextView close = (TextView) view.findViewById(R.id.dialog_tv_cancel);
		String titleTxt = getArguments().getString("title");
		if (TextUtils.isEmpty(titleTxt)) {
			title.setVisibility(View.GONE);
		} else {
			title.setText(titleTxt);
		}
		content.setText(getArguments().getString("message"));
		confirm.setText(getArguments().getString("ok"));
		close.setText(getArguments().getString("cancel"));
		confirm.setOnClickListener(new CancelAlertConfirmListener(this));
		close.setOnClickListener(new CancelAlertOkListener(this));
		return view;
	}
}
