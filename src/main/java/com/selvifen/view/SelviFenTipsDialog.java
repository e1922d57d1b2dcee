/*
 * Shows a text tip with confirm and cancel buttons whose labels come from the arguments "content",
 * "ok" and "cancel". onCreateView inflates the layout and initViews reads the arguments, so they
 * must be set first. Which buttons appear depends on which labels are non-empty. Clicks go to
 * TipsDialogConfirmListener and TipsDialogCloseListener, which are built with this dialog.
 */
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

public class SelviFenTipsDialog extends DialogFragment {
	private View view;
	TipsActionListener tipsListener;

	private void initViews(){
		TextView confirm = (TextView) view.findViewById(R.id.dialog_tips_confirm);
		TextView cancel = (TextView) view.findViewById(R.id.dialog_tips_cancel);
		TextView txtContent =  (TextView) view.findViewById(R.id.dialog_tips_content);
		View line =  view.findViewById(R.id.dialog_tips_line);
		
		String contentTxt = getArguments().getString("content");
		if(!TextUtils.isEmpty(contentTxt)){
			txtContent.setText(contentTxt);
		} else {
			txtContent.setVisibility(View.GONE);
		}
		String confirmTxt = getArguments().getString("ok");
		String cancelTxt = getArguments().getString("cancel");
		// Both labels are set as given, empty or not; visibility is decided below.
		confirm.setText(confirmTxt);
		cancel.setText(cancelTxt);
		// With two labels, the divider is shown and each button gets its own background.
		if(!TextUtils.isEmpty(confirmTxt) && !TextUtils.isEmpty(cancelTxt)){
			line.setVisibility(View.VISIBLE);
			confirm.setBackgroundResource(R.drawable.ft_confirm_dialog_bg);
			cancel.setBackgroundResource(R.drawable.ft_cancel_dialog_bg);
		}else {
			// With one label, the divider is hidden, the labelled button gets
			// btn_lef_right_normal_shape and the other is hidden; e.g. ok="OK" with cancel=""
			// shows only confirm.
			line.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(confirmTxt)) {
				confirm.setBackgroundResource(R.drawable.btn_lef_right_normal_shape);
				cancel.setVisibility(View.GONE);
			} else if(!TextUtils.isEmpty(cancelTxt)) {
				confirm.setVisibility(View.GONE);
				cancel.setBackgroundResource(R.drawable.btn_lef_right_normal_shape);
			} else {
				// With no labels at all, both buttons are hidden, leaving only the content.
				confirm.setVisibility(View.GONE);
				cancel.setVisibility(View.GONE);
			}
		}
		// Listeners are attached even to hidden buttons.
		confirm.setOnClickListener(new TipsDialogConfirmListener(this));
		cancel.setOnClickListener(new TipsDialogCloseListener(this));
	}
	
	public void setTipsListener(TipsActionListener tipsListener){
		this.tipsListener = tipsListener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		view = inflater.inflate(R.layout.dialog_tips_layout, null);
		initViews();
		return view;
	}
	
}
