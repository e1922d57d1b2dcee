/*
 * Draws a ring split into four coloured arcs, sized in proportion to four integer rates. The rates
 * and colours come from XML attributes or from setRate and setColorsForEachRate, and both setters
 * call invalidate. onDraw turns the rates into whole-degree angles and draws the arcs one after
 * another around the ring. When every rate is 0, it draws a full circle in a fixed light colour
 * instead.
 */
package com.selvifen.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.pelrovio.vv.R;

public class ConsumeRing extends View {
    private final String tag = "RoundCircle";
    String unit = "元";
    private int firstColor, secondColor, thirdColor, fourthColor;
    /**
     * These are relative weights, not percentages: only their share of the total decides the arc
     * sizes.
     */
    private int firstRate, secondRate, thirdRate, fourthRate;
    private Paint paint;
    private float strokeWidth;
    private int firstAngle, secondAngle, thirdAngle, fourthAngle;
    private int totalRate;

    public ConsumeRing(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public ConsumeRing(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public ConsumeRing(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, defStyleAttr);
    }

    private void initAttributes(AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.ConsumeRing, defStyle, 0);
        strokeWidth = a.getDimension(R.styleable.ConsumeRing_circleWidth, 0);
        firstColor = a.getColor(R.styleable.ConsumeRing_colorA, Color.YELLOW);
        secondColor = a.getColor(R.styleable.ConsumeRing_colorB, Color.YELLOW);
        thirdColor = a.getColor(R.styleable.ConsumeRing_colorC, Color.YELLOW);
        fourthColor = a.getColor(R.styleable.ConsumeRing_colorD, Color.YELLOW);
        firstRate = a.getInteger(R.styleable.ConsumeRing_rate_colorA, 0);
        secondRate = a.getInteger(R.styleable.ConsumeRing_rate_colorB, 0);
        thirdRate = a.getInteger(R.styleable.ConsumeRing_rate_colorC, 0);
        fourthRate = a.getInteger(R.styleable.ConsumeRing_rate_colorD, 0);

        a.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        // The same stroke width is used for every arc and for the empty-state circle.
        paint.setStrokeWidth(strokeWidth);
        Log.d(tag, strokeWidth + "");
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Recomputed on every draw, so the setters only need to change the rates and invalidate.
        totalRate = firstRate + secondRate + thirdRate + fourthRate;
        //给角度初始化
        if (totalRate > 0) {
            // Integer division truncates. Rates 1, 2, 4, 0 give a total of 7 and angles 51, 102
            // and 205, which sum to 358, not 360.
            firstAngle = firstRate * 360 / totalRate;
            secondAngle = secondRate * 360 / totalRate;
            thirdAngle = thirdRate * 360 / totalRate;
            fourthAngle = fourthRate * 360 / totalRate;
        }

        int centreX = getWidth() / 2; // 获取圆心的x坐标
        // Both centre coordinates come from the width, so in a view taller than it is wide the
        // ring sits at the top.
        int centreY = getWidth() / 2; // 获取圆心的y坐标
        // Half the stroke is subtracted so the stroke stays inside the view. A width of 200 with a
        // stroke of 20 gives radius 90, with the outer edge at 100.
        float radius = centreX - strokeWidth / 2; // 计算圆的半径

        // Handles the empty case first; without it, the angle arithmetic above would have divided
        // by zero.
        if (totalRate == 0)
        {
            int colorDeep;
            colorDeep = Color.parseColor("#A7D3FF");
            paint.setColor(colorDeep);
            canvas.drawCircle(centreX, centreY, radius, paint);
            return;
        }

        float x = strokeWidth / 2;
        RectF oval = new RectF(centreX - radius, centreY - radius, centreX
                + radius, centreY + radius); // 用于定义的圆弧的形状和大小的界限

        // Each non-zero arc is drawn 2 degrees longer so it overlaps the next one. This covers the
        // gaps left by truncating the angles.
        int offSet = 2;
        paint.setColor(firstColor);
        // The first arc starts at -1 degrees, just above 3 o'clock; angles grow clockwise on an
        // Android canvas.
        canvas.drawArc(oval, -1, firstAngle > 0 ? firstAngle + offSet : firstAngle, false, paint); // 根据进度画圆弧

        paint.setColor(secondColor);
        // Each later arc starts where the earlier angles sum to. A zero angle draws nothing.
        canvas.drawArc(oval, firstAngle, secondAngle > 0 ? secondAngle + offSet : secondAngle, false, paint);

        paint.setColor(thirdColor);
        canvas.drawArc(oval, firstAngle + secondAngle, thirdAngle > 0 ? thirdAngle + offSet : thirdAngle, false, paint);

        paint.setColor(fourthColor);
        canvas.drawArc(oval, firstAngle + secondAngle + thirdAngle, fourthAngle > 0 ? fourthAngle + offSet : fourthAngle, false, paint);

    }

    /**
     * 设置各部分的颜色
     *
     * @param colors 颜色数组，长度为4
     */
    public void setColorsForEachRate(int colors[]) {
        firstColor = colors[0];
        secondColor = colors[1];
        thirdColor = colors[2];
        fourthColor = colors[3];
        invalidate();
    }

    /**
     * 设置各部分的比例
     *
     * @param rates 各比例数组，长度为4
     */
    public void setRate(int rates[]) {
        firstRate = rates[0];
        secondRate = rates[1];
        thirdRate = rates[2];
        fourthRate = rates[3];
        invalidate();
    }

}
