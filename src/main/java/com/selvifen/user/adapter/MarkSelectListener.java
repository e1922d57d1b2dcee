/*
 * Toggles an interest cell when it is clicked, flipping the title and check views together and
 * adding or removing its Mark in the adapter's current selection.
 */
package com.selvifen.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.model.Mark;

class MarkSelectListener implements View.OnClickListener {

	final SelectMarkAdapter adapter;

	MarkSelectListener(SelectMarkAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		// The Mark is read from the row's tag, which is keyed by a drawable id, so it must be
		// stored under that same key.
		Mark mark = (Mark) view.getTag(R.drawable.baoshijie);
		TextView titleView = (TextView) view.findViewById(R.id.tv_interest_title);
		ImageView checkView = (ImageView) view.findViewById(R.id.iv_interest_isChecked);
		// The title view's selected state decides the branch, so it must match the selection list
		// when the row is bound.
		if (titleView.isSelected()) {
			titleView.setSelected(false);
			checkView.setSelected(false);
			adapter.mCurrentSelectedMarks.remove(mark);
		} else {
			titleView.setSelected(true);
			checkView.setSelected(true);
			adapter.mCurrentSelectedMarks.add(mark);
		}
	}
}
