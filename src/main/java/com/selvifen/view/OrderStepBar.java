/*
 * A compound progress bar for an order: it inflates its layout into itself and tracks three dot
 * views and four line segments. setStep with 1, 2 or 3 activates the dots up to that step and
 * colours the matching segments. Any other value stores the step but leaves the display unchanged.
 */
package com.selvifen.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrovio.vv.R;

@SuppressLint("NewApi")
public class OrderStepBar extends LinearLayout {

    private View lineOne;
    private View lineTwo;
    private View lineThree;
    private LinearLayout segmentOne;
    private LinearLayout segmentTwo;
    private LinearLayout segmentThree;
    private LinearLayout segmentFour;
    private TextView labelOne;
    private TextView labelTwo;
    private TextView labelThree;
    private int step;

    public OrderStepBar(Context context) {
        this(context, null);
    }

    public OrderStepBar(Context context, AttributeSet attr) {
        super(context, attr);
        initViews();
    }

    /**
     * Inflating with this view as the root attaches the layout's children directly to the bar. The
     * constructors call this before any setStep.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_order_step_bar,
                this);
        lineOne = this.findViewById(R.id.line_one_v);
        lineTwo = this.findViewById(R.id.line_two_v);
        lineThree = this.findViewById(R.id.line_three_v);
        segmentOne = (LinearLayout) this.findViewById(R.id.segment_one_ll);
        segmentTwo = (LinearLayout) this.findViewById(R.id.segment_two_ll);
        segmentThree = (LinearLayout) this.findViewById(R.id.segment_three_ll);
        segmentFour = (LinearLayout) this.findViewById(R.id.segment_four_ll);
        labelOne = (TextView) findViewById(R.id.label_one_tv);
        labelTwo = (TextView) findViewById(R.id.label_two_tv);
        labelThree = (TextView) findViewById(R.id.label_three_tv);
    }

    public OrderStepBar(Context context, AttributeSet attr, int style) {
        super(context, attr, style);
        initViews();
    }

    /**
     * 设置圆点为激活状态
     */
    private void setViewActive(View view, boolean active) {
        if (active) {
            view.setBackgroundResource(R.drawable.selector_ball_active);
        } else {
            view.setBackgroundResource(R.drawable.selector_ball_inactive);
        }
    }

    /**
     * Set lines
     */
    private void setSegmentActive(LinearLayout segment, boolean active) {
        // The cast requires each segment's parent to be a LinearLayout. Both branches set the same
        // 12 px top margin and 6 px height on the existing params; only the colour differs.
        android.widget.LinearLayout.LayoutParams lp = (android.widget.LinearLayout.LayoutParams) segment.getLayoutParams();
        if (active) {
            lp.setMargins(0, 12, 0, 0);
            lp.height = 6;
            segment.setBackgroundColor(getResources().getColor(R.color.color_50a7f8));
        } else {
            lp.setMargins(0, 12, 0, 0);
            lp.height = 6;
            segment.setBackgroundColor(Color.parseColor("#9b9b9b"));
        }
    }

    public void setStep(int step) {
        this.step = step;
        switch (this.step) {
            // Step 1 activates the first dot only and leaves all four segments grey.
            case 1:
                setViewActive(lineOne, true);
                setViewActive(lineTwo, false);
                setViewActive(lineThree, false);
                setSegmentActive(segmentOne, false);
                setSegmentActive(segmentTwo, false);
                setSegmentActive(segmentThree, false);
                setSegmentActive(segmentFour, false);
                break;
            // Step 2 activates two dots and colours the first two segments.
            case 2:
                setViewActive(lineOne, true);
                setViewActive(lineTwo, true);
                setViewActive(lineThree, false);
                setSegmentActive(segmentOne, true);
                setSegmentActive(segmentTwo, true);
                setSegmentActive(segmentThree, false);
                setSegmentActive(segmentFour, false);
                break;
            // Step 3 activates all three dots and all four segments.
            case 3:
                setViewActive(lineOne, true);
                setViewActive(lineTwo, true);
                setViewActive(lineThree, true);
                setSegmentActive(segmentOne, true);
                setSegmentActive(segmentTwo, true);
                setSegmentActive(segmentThree, true);
                setSegmentActive(segmentFour, true);
                break;
        }
    }

}
