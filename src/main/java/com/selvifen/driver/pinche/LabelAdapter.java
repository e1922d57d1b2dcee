package com.selvifen.driver.pinche;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.model.Label;

import java.util.List;

/**
 * 印象标签网格的适配器，点击标签切换选中状态。
 */
class LabelAdapter extends BaseAdapter {

    final Context context;
    final List<Label> labels;

    LabelAdapter(ImpressionLabelActivity activity, List<Label> labels) {
        this.context = activity;
        this.labels = labels;
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int i) {
        return labels.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = View.inflate(context, R.layout.item_impression_label, null);
        }
        TextView labelText = (TextView) view.findViewById(R.id.tv_impression_label);
        Label label = labels.get(i);
        labelText.setText(label.getTag());
        if (label.isChoose()) {
            labelText.setTextColor(context.getResources().getColor(R.color.p_relase_route_blue_txt));
            labelText.setBackgroundResource(R.drawable.corner_blue_stroke_bg);
        } else {
            labelText.setTextColor(context.getResources().getColor(R.color.p_relase_route_gray_txt));
            labelText.setBackgroundResource(R.drawable.corner_gray_stroke_bg);
        }
        labelText.setOnClickListener(new LabelClickListener(this, label, labelText));
        return view;
    }
}
