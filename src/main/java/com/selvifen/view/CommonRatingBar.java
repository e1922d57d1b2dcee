/*
 * A row of five ImageView stars filled from the left to show an integer rating. The XML
 * constructor reads the attributes, and initStars builds the stars and applies defaultRating
 * through updateRating. A tap on star i (0-based tag) sets rating i + 1, notifies the
 * IntValueListener, then repaints. setNumSelected sets the rating and repaints without notifying.
 * Its String overload parses the text and falls back to 0.
 */
package com.selvifen.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelrovio.vv.R;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 用于星星选择的控件
 */

public class CommonRatingBar extends LinearLayout {
    /**
     * Fixes both the number of stars built and the number reset in setAllUnSelect.
     */
    private final int maxRating = 5;
    private Drawable filledDrawable;
    private Drawable emptyDrawable;
    private IntValueListener listener;
    private boolean clickable;
    private float starMargin;
    private float starSize;
    private List<ImageView> starViews;
    private ImageView starView;
    private ImageView emptyStar;
    private ImageView filledStar;
    private int rating = 0;
    private int defaultRating;

    LayoutParams layoutParams;

    private TypedArray styleArray;

    public CommonRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must exist before initStars adds the views to it.
        starViews = new ArrayList<ImageView>();
        styleArray = context.obtainStyledAttributes(attrs,
                R.styleable.CommonRatingBar);
        filledDrawable = styleArray.getDrawable(R.styleable.CommonRatingBar_selectedIcon);
        emptyDrawable = styleArray.getDrawable(R.styleable.CommonRatingBar_unSelectIcon);
        clickable = styleArray.getBoolean(R.styleable.CommonRatingBar_isSelect,
                false);
        starMargin = styleArray.getDimension(R.styleable.CommonRatingBar_margin, 0);
        starSize = styleArray.getDimension(R.styleable.CommonRatingBar_iconSize,
                LayoutParams.WRAP_CONTENT);
        defaultRating = styleArray.getInteger(R.styleable.CommonRatingBar_defaultSelected,
                0);
        initStars(context);

    }

    /**
     * With null attrs, the styled attributes return their defaults: no drawables, not clickable,
     * and a rating of 0.
     */
    public CommonRatingBar(Context context) {
        this(context, null);
    }

    class RatingClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // The tag is the 0-based index, so tapping the third star gives rating 3.
            updateRating((Integer) v.getTag() + 1);
        }
    }

    /**
     * The listener is notified before the stars are repainted.
     */
    void updateRating(int rating) {
        this.rating = rating;

        if (listener != null) {
            listener.onValue(this.rating);
        }
        setNumSelected(this.rating);
    }

    private void layoutStar(ImageView star, int index) {
        if (starSize == LayoutParams.WRAP_CONTENT) {
            layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams = new LayoutParams((int) starSize, (int) starSize);
        }
        // The margin is applied only between stars, never before the first.
        if (index != 0) {
            layoutParams.setMargins((int) starMargin, 0, 0, 0);
        }
        // Centres each star vertically within the row.
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        star.setLayoutParams(layoutParams);
    }

    public int getRating() {
        return rating;
    }

    public void initStars(Context context) {
        for (int i = 0; i < maxRating; i++) {
            starView = new ImageView(context);
            starView.setTag(i);
            starView.setImageDrawable(emptyDrawable);

            if (clickable) {
                starView.setOnClickListener(new RatingClickListener());
            }

            layoutStar(starView, i);
            starViews.add(starView);
            addView(starView);
        }
        // No listener can be set yet during construction, so this only stores and paints the
        // default rating.
        updateRating(defaultRating);
    }

    public void setAllUnSelect() {
        for (int i = 0; i < maxRating; i++) {
            emptyStar = starViews.get(i);
            emptyStar.setImageDrawable(emptyDrawable);
        }
    }

    /**
     * For example, 3 fills stars 0 to 2 and leaves the last two empty. Zero or a negative number
     * leaves all empty, and a value above 5 runs past the list.
     */
    public void setNumSelected(int number) {
        rating = number;
        setAllUnSelect();
        for (int i = 0; i < number; i++) {
            filledStar = starViews.get(i);
            filledStar.setImageDrawable(filledDrawable);
        }
    }

    /**
     * Unparsable or null text becomes 0, which clears the bar: "4" gives 4, while "4.5" gives 0.
     */
    public void setNumSelected(String number) {
        int num = 0;
        try {
            num = Integer.parseInt(number);
        } catch (Exception e) {
        }

        setNumSelected(num);
    }

    public void setOnRatingBarListener(IntValueListener listener) {
        this.listener = listener;
    }

}
