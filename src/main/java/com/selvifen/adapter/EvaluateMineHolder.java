/*
 * Holds one row of the user's own evaluations: a divider, name, rating bar, date and content, plus
 * the owning adapter.
 */
package com.selvifen.adapter;

import android.view.View;
import android.widget.TextView;

import com.selvifen.view.CommonRatingBar;

class EvaluateMineHolder {

    final EvaluateMineAdapter adapter;
    View divider;

    TextView name;

    CommonRatingBar ratingBar;
    TextView date;
    TextView content;

    EvaluateMineHolder(EvaluateMineAdapter adapter) {
        this.adapter = adapter;
    }
}
