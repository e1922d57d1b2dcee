/*
 * A FrameLayout that keeps a fixed aspect ratio: content height equals content width times ratio,
 * or the width is derived from an exact height. Padding is excluded from the ratio and added back
 * afterwards. The ratio comes from the "radio" attribute and defaults to 1.
 */
package com.selvifen.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pelrovio.vv.R;

public class DynamicSetFrameLayout extends FrameLayout {

    float ratio = 1;

    public DynamicSetFrameLayout(Context context) {
        super(context);
    }

    public DynamicSetFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DynamicSetFrameLayout);
        // The styleable attribute is spelled "radio".
        ratio = ta.getFloat(R.styleable.DynamicSetFrameLayout_radio, 1.0f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        // Example: an exact width of 300 with 10 px side padding and ratio 0.5 gives a content
        // width of 280 and a content height of (int)(140 + 0.5) = 140.
        if (widthMode == MeasureSpec.EXACTLY) { // 以框架宽为标准算高
            heightSize = (int) (widthSize * ratio + 0.5f);
        } else if (heightMode == MeasureSpec.EXACTLY) {
            widthSize = (int) (heightSize / ratio + 0.5f);
        } else {
            // When neither dimension is exact, for example both are wrap_content, measuring
            // throws.
            throw new RuntimeException("请确保宽和高中只要有一个为精确的");
        }
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize + getPaddingLeft() + getPaddingRight(), MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The parameter is an int, so only whole ratios can be set here. The new value applies on the
     * next measure pass.
     */
    public void setRatio(int ratio) {
        this.ratio = ratio;
    }
}
