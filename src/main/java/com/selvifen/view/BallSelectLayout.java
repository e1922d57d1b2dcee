/*
 * A horizontal row of four numbered TextView balls, of which at most one is highlighted. The XML
 * constructor reads the drawables, clickability, margin and size before calling initBalls, because
 * initBalls uses them to build each ball. Tapping ball i (0-based tag) calls updateSelection(i +
 * 1). That notifies the IndexSelectListener and then repaints through setNumSelected. Selection is
 * 1-based, and 0 means none.
 */
package com.selvifen.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrovio.vv.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 用于多个圆点选择的控件
 */

public class BallSelectLayout extends LinearLayout {

    private Drawable selectedDrawable;
    private Drawable unselectedDrawable;
    private IndexSelectListener listener;
    private boolean clickable;
    private float ballMargin;
    private float ballSize;
    private List<TextView> ballViews;
    private TextView tempView;
    private int numSelected;
    private TextView selectedView;
    /**
     * initBalls and setAllUnSelect loop up to this count, and both constructors call initBalls
     * immediately.
     */
    private int ballCount = 4;

    private LayoutParams layoutParams;

    private TypedArray styleArray;

    public BallSelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        styleArray = context.obtainStyledAttributes(attrs,
                R.styleable.BallSelectLayout);
        selectedDrawable = styleArray.getDrawable(R.styleable.BallSelectLayout_b_selectedIcon);
        unselectedDrawable = styleArray.getDrawable(R.styleable.BallSelectLayout_b_unSelectIcon);
        clickable = styleArray.getBoolean(R.styleable.BallSelectLayout_b_isSelect,
                false);
        ballMargin = styleArray.getDimension(R.styleable.BallSelectLayout_b_margin, 0);
        // The WRAP_CONTENT value is a sentinel that layoutBall compares against, to choose between
        // wrap sizing and a fixed square pixel size.
        ballSize = styleArray.getDimension(R.styleable.BallSelectLayout_b_iconSize,
                LayoutParams.WRAP_CONTENT);
        initBalls(context);
    }

    /**
     * With no attributes, the drawables are null, clickable is false and the margin is 0. The
     * balls therefore cannot be tapped and have no background.
     */
    public BallSelectLayout(Context context) {
        super(context);
        ballSize = LayoutParams.WRAP_CONTENT;
        initBalls(context);
    }

    class BallClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // The tag is the 0-based index set in initBalls. For example, the third ball has tag 2
            // and selects 3.
            updateSelection((Integer) v.getTag() + 1);

        }
    }

    /**
     * Unlike setNumSelected, this also stores numSelected and notifies the listener, before the
     * repaint.
     */
    void updateSelection(int index) {
        numSelected = index;

        if (listener != null) {
            listener.onIndexSelected(numSelected);
        }

        setNumSelected(numSelected);
    }

    private void layoutBall(TextView ball, int index) {
        if (ballSize == LayoutParams.WRAP_CONTENT) {
            layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams = new LayoutParams((int) ballSize, (int) ballSize);
        }
        // The first ball gets no left margin, so the margin only appears between balls.
        if (index != 0) {
            layoutParams.setMargins((int) ballMargin, 0, 0, 0);
        }
        ball.setGravity(Gravity.CENTER);
        ball.setLayoutParams(layoutParams);
    }

    public void initBalls(Context context) {
        ballViews = new ArrayList<TextView>();
        for (int i = 0; i < ballCount; i++) {
            TextView ballView = new TextView(context);
            ballView.setText(String.valueOf(i + 1));
            ballView.setTextColor(getResources().getColor(R.color.color_8f8e94));
            ballView.setTag(i);
            ballView.setBackgroundDrawable(unselectedDrawable);
            // The click handler is attached only when the XML attribute enabled selection.
            if (clickable) {
                ballView.setOnClickListener(new BallClickListener());
            }
            layoutBall(ballView, i);
            ballViews.add(ballView);
            addView(ballView);
        }
    }

    /**
     * Resets every ball to the unselected drawable and the grey text colour.
     */
    public void setAllUnSelect() {
        for (int i = 0; i < ballCount; i++) {
            tempView = ballViews.get(i);
            tempView.setBackgroundDrawable(unselectedDrawable);
            tempView.setTextColor(getResources().getColor(R.color.color_8f8e94));
        }
    }

    /**
     * number must be in 0..ballCount: 0 clears every ball, and 2 highlights the second one. This
     * changes only the visuals, not numSelected.
     */
    public void setNumSelected(int number) {
        setAllUnSelect();
        if (number != 0) {
            selectedView = ballViews.get(number - 1);
            selectedView.setTextColor(getResources().getColor(R.color.color_f7714c));
            selectedView.setBackgroundDrawable(selectedDrawable);
        }
    }

    public void setOnBallSelectLayoutListener(IndexSelectListener listener) {
        this.listener = listener;
    }

}
