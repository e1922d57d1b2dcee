/*
 * Shows a titled list of message strings with up to two buttons, all set from the fragment
 * arguments "title", "messages", "ok" and "cancel". onCreateView inflates the layout, then
 * initViews reads the arguments and wires the views, so the arguments must be set before the
 * dialog is shown. Button clicks go to InfoDialogConfirmListener and InfoDialogCloseListener,
 * which are built with this dialog. infoListener is only stored here, through setInfoListener.
 */
package com.selvifen.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrovio.vv.R;

import java.util.List;

// 消息列表型弹出框
public class SelviFenInfoDialog extends DialogFragment {
	private View view;
	OnDialogActionListener infoListener;
	List<String> messages;

	private void initViews(){
		TextView confirm = (TextView) view.findViewById(R.id.dialog_info_confirm);
		TextView cancel = (TextView) view.findViewById(R.id.dialog_info_cancel);
		TextView title =  (TextView) view.findViewById(R.id.dialog_info_title);
		View line =  view.findViewById(R.id.dialog_list_line);
		ListView list = (ListView) view.findViewById(R.id.dialog_info_list);
		
		String titleTxt = getArguments().getString("title");
		// messages is assigned before the adapter is built, so it is already set when
		// InfoListAdapter receives this dialog.
		messages = getArguments().getStringArrayList("messages");
		list.setAdapter(new InfoListAdapter(this));
		if(!TextUtils.isEmpty(titleTxt)){
			title.setText(titleTxt);
		}else {
			title.setVisibility(View.GONE);
		}
		String confirmTxt = getArguments().getString("ok");
		String cancelTxt = getArguments().getString("cancel");
		// An empty "ok" keeps the confirm text from the layout; the confirm button is never hidden
		// here.
		if(!TextUtils.isEmpty(confirmTxt)){
			confirm.setText(confirmTxt);
		}
		if(!TextUtils.isEmpty(cancelTxt)){
			cancel.setVisibility(View.VISIBLE);
			cancel.setText(cancelTxt);
		}else {
			line.setVisibility(View.GONE);
			cancel.setVisibility(View.GONE);
		}
		// When one label is empty, both buttons get the single-button background; e.g. ok="OK"
		// with cancel=null shows only confirm, with dialog_btn_left_right_bg.
		if(TextUtils.isEmpty(cancelTxt) || TextUtils.isEmpty(confirmTxt)){
			confirm.setBackgroundResource(R.drawable.dialog_btn_left_right_bg);
			cancel.setBackgroundResource(R.drawable.dialog_btn_left_right_bg);
		}
		confirm.setOnClickListener(new InfoDialogConfirmListener(this));
		cancel.setOnClickListener(new InfoDialogCloseListener(this));
	}
	
	public void setInfoListener(OnDialogActionListener infoListener){
		this.infoListener = infoListener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Replaces the window's default background with a transparent ColorDrawable before the
		// layout is inflated.
		this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		view = inflater.inflate(R.layout.dialog_info_layout, null);
		initViews();
		return view;
	}
}
