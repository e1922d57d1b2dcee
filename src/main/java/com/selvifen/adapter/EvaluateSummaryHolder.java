/*
 * Holds an evaluation summary's title, subtitle, rating bar, date, content and extra label.
 */
package com.selvifen.adapter;

import android.widget.TextView;

import com.selvifen.view.CommonRatingBar;

class EvaluateSummaryHolder {

    TextView title;
    TextView subtitle;

    CommonRatingBar ratingBar;
    TextView date;
    TextView content;
    TextView extra;
}
