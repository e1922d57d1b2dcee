/*
 * Shows a titled grid of labels from the arguments "labels" and "title", with a close button.
 * onCreateView inflates the layout and initViews fills it, so the arguments must be set before the
 * dialog is shown. labelListener is only stored here, and the close click goes to a
 * LabelsDialogClickListener built with this dialog.
 */
package com.selvifen.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.pelrovio.vv.R;

import java.util.List;

/**
 * 用户中心标签弹出框
 */
public class UserCenterLabelsDialog extends DialogFragment {
	View view;
	OnConfirmListener labelListener;

	private void initViews() {
		TextView txtClose = (TextView) view.findViewById(R.id.dialog_tv_ok);
		GridView grid = (GridView) view.findViewById(R.id.gv_layout);
		TextView txtTitle = (TextView) view.findViewById(R.id.txt_title);
		// Read as a raw List from a Serializable; its element type is not checked here.
		List labels = (List) getArguments().getSerializable("labels");
		String titleTxt = getArguments().getString("title");
		if (!TextUtils.isEmpty(titleTxt)) {
			txtTitle.setText(titleTxt);
		}
		// A null or empty list leaves the grid without an adapter, so it shows nothing; the
		// spacing values 20 and 30 are in pixels.
		if (labels != null && labels.size() > 0) {
			grid.setHorizontalSpacing(20);
			grid.setVerticalSpacing(30);
			grid.setAdapter(new LabelGridAdapter(this, labels));
		}
		txtClose.setOnClickListener(new LabelsDialogClickListener(this));
	}

	public void setLabelListener(OnConfirmListener labelListener) {
		this.labelListener = labelListener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		view = inflater.inflate(R.layout.dialog_user_center_labels_layout, null);
		initViews();
		return view;
	}
}
