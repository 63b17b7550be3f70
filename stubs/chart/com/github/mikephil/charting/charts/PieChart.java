/*
 * Stand-in for the MPAndroidChart class of this name, which no registry here serves: only the
 * members that the app calls, written from those calls.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

/**
 * Draws the data set's slices as shares of their sum, in their colours, from the rotation angle
 * clockwise, then the translucent circle, the hole and the centre text. Touch rotation and
 * highlighting are not implemented.
 */
public class PieChart extends View {
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private PieData data;
    private CharSequence centerText;
    private float centerTextSize = 12f;
    private int centerTextColor = Color.BLACK;
    private boolean drawHole = true;
    private boolean drawCenterText = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private final float[] extraOffsets = new float[4];
    private float phaseY = 1f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public void setData(PieData data) {
        this.data = data;
    }

    public PieData getData() {
        return data;
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterTextSize(float sizeDp) {
        centerTextSize = sizeDp;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    /**
     * Slices are always drawn as shares of their sum.
     */
    public void setUsePercentValues(boolean enabled) {
    }

    /**
     * Ignored in this stub, whereas in MPAndroidChart the coefficient slows down a fling rotation.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    /**
     * Ignored here, whereas MPAndroidChart turns touch rotation on or off with it.
     */
    public void setRotationEnabled(boolean enabled) {
    }

    /**
     * Ignored here, whereas MPAndroidChart uses it to decide whether a tap highlights a slice.
     */
    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    /**
     * Does nothing here, whereas in MPAndroidChart it highlights the given entries and clears the
     * highlights when passed null.
     */
    public void highlightValues(Object[] highlights) {
    }

    /**
     * Grows the slices' sweep from 0 to their full share over the duration.
     */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float left = getPaddingLeft() + extraOffsets[0] * density;
        float top = getPaddingTop() + extraOffsets[1] * density;
        float right = getWidth() - getPaddingRight() - extraOffsets[2] * density;
        float bottom = getHeight() - getPaddingBottom() - extraOffsets[3] * density;
        float radius = Math.min(right - left, bottom - top) / 2f;
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        box.set(cx - radius, cy - radius, cx + radius, cy + radius);

        // Unlike MPAndroidChart, this stub draws no slice values, entry labels, legend or
        // description.
        PieDataSet dataSet = data.getDataSet();
        float sum = 0f;
        for (int i = 0; i < dataSet.getEntries().size(); i++) {
            sum += dataSet.getEntries().get(i).getValue();
        }
        paint.setStyle(Paint.Style.FILL);
        float angle = rotationAngle;
        for (int i = 0; sum > 0f && i < dataSet.getEntries().size(); i++) {
            float sweep = 360f * dataSet.getEntries().get(i).getValue() / sum * phaseY;
            paint.setColor(dataSet.getColor(i));
            canvas.drawArc(box, angle, sweep, true, paint);
            angle += sweep;
        }

        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
        if (drawCenterText && centerText != null) {
            paint.setColor(centerTextColor);
            paint.setTextSize(centerTextSize * density);
            paint.setTextAlign(Paint.Align.CENTER);
            String[] lines = centerText.toString().split("\n");
            float lineHeight = paint.getFontSpacing();
            float y = cy - lineHeight * (lines.length - 1) / 2f - (paint.ascent() + paint.descent()) / 2f;
            for (String line : lines) {
                canvas.drawText(line.trim(), cx, y, paint);
                y += lineHeight;
            }
        }
    }
}
