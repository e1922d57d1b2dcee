/*
 * Binds the host activity's evaluates list to a ListView, one Evaluate per row showing nickname,
 * time, content and score. Row views are recycled, and an EvaluateViewHolder stored in each view's
 * tag spares repeated view lookups.
 */
package com.selvifen.driver.pinche;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.model.Evaluate;

/**
 * List adapter for the evaluations shown in AllEvaluateActivity.
 */
class AllEvaluateAdapter extends BaseAdapter {

    /**
     * The adapter keeps no copy of the data, so count and rows always follow the host's current
     * evaluates list, which must be changed before the list is told to refresh.
     */
    final AllEvaluateActivity activity;

    AllEvaluateAdapter(AllEvaluateActivity host) {
        activity = host;
    }

    @Override
    public int getCount() {
        return activity.evaluates.size();
    }

    @Override
    public Object getItem(int i) {
        return activity.evaluates.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id stays tied to an item only while the list order
        // is unchanged.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        EvaluateViewHolder holder;
        // A null view means there is no recycled row to reuse, so a row is inflated and its four
        // text views are looked up once and kept in the tag. Later calls only rebind the text.
        if (view == null) {
            view = View.inflate(activity, R.layout.item_listview_evaluate, null);
            holder = new EvaluateViewHolder(this);
            holder.nickname = (TextView) view.findViewById(R.id.tv_evaluate_nickname);
            holder.evaluateTime = (TextView) view.findViewById(R.id.tv_evaluate_time);
            holder.content = (TextView) view.findViewById(R.id.tv_evaluate_content);
            holder.score = (TextView) view.findViewById(R.id.tv_evaluate_score);
            view.setTag(holder);
        } else {
            holder = (EvaluateViewHolder) view.getTag();
        }
        Evaluate evaluate = activity.evaluates.get(i);
        holder.nickname.setText(evaluate.getU_nickname());
        holder.evaluateTime.setText(evaluate.getEvaluate_time());
        holder.content.setText(evaluate.getEvaluate());
        holder.score.setText(evaluate.getScore());
        return view;
    }
}
