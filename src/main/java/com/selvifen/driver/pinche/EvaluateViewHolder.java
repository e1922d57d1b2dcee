/*
 * Holds the four text views of one evaluation row, created once per inflated row and kept in the
 * view's tag.
 */
package com.selvifen.driver.pinche;

import android.widget.TextView;

/**
 * Item view holder for {@link AllEvaluateAdapter}.
 */
class EvaluateViewHolder {

    final AllEvaluateAdapter adapter;
    TextView evaluateTime;
    TextView content;
    TextView score;
    TextView nickname;

    EvaluateViewHolder(AllEvaluateAdapter ad) {
        adapter = ad;
    }
}
