/*
 * Appends the tapped preset, chosen by list position, to the trimmed input and ends it with "。".
 */
package com.selvifen.activity;

import android.view.View;
import android.widget.AdapterView;

class RemarkPresetItemListener implements AdapterView.OnItemClickListener {
	final RemarkActivity activity;
	RemarkPresetItemListener(RemarkActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String preset = activity.presetRemarks[position];
		// For example, input " hi " with preset "ok" becomes "hiok。".
		activity.remarkInput.setText(activity.remarkInput.getText().toString().trim() + preset + "。");
	}
}
