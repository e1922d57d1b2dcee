/*
 * Holds one evaluation list row: a divider, the rater's avatar and name, a rating bar, date and
 * content, plus the owning EvaluateListAdapter.
 */
package com.selvifen.adapter;

import android.view.View;
import android.widget.TextView;

import com.selvifen.view.CircleImageView;
import com.selvifen.view.CommonRatingBar;

class EvaluateListHolder {

    final EvaluateListAdapter adapter;
    View divider;
    CircleImageView avatar;
    TextView name;

    CommonRatingBar ratingBar;
    TextView date;
    TextView content;

    EvaluateListHolder(EvaluateListAdapter adapter) {
        this.adapter = adapter;
    }
}
