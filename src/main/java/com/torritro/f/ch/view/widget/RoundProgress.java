/*
 * A ring progress view: a light-gray full circle, a white arc from 12 o'clock sweeping clockwise
 * in proportion to progress/max, and the whole-number percent centered inside. Setters store the
 * values and request a redraw; onDraw derives every size from the view's smaller side.
 */
package com.torritro.f.ch.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度：灰色底环上按 progress/max 画出进度弧，中间显示百分比
 */
public class RoundProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    /**
     * setProgress clamps this into the range 0..max.
     */
    private int progress;

    public RoundProgress(Context context) {
        this(context, null);
    }

    public RoundProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public synchronized void setMax(int max) {
        this.max = max;
        // postInvalidate, together with synchronized, lets the setters be called from a non-UI
        // thread.
        postInvalidate();
    }

    public synchronized void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float ringWidth = 3 * density;
        // The ring fits the smaller side and is anchored at the top-left, so in a non-square view
        // it is not centered along the longer side.
        float center = Math.min(getWidth(), getHeight()) / 2f;
        // The stroke straddles the path, so insetting by a full ring width leaves half a ring
        // width of margin.
        float radius = center - ringWidth;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(Color.LTGRAY);
        canvas.drawCircle(center, center, radius, paint);

        // Multiplying as a long avoids int overflow for large values; 37 of 50 gives 74, and a max
        // of 0 gives 0 instead of dividing by zero.
        int percent = max > 0 ? (int) (progress * 100L / max) : 0;
        paint.setColor(Color.WHITE);
        oval.set(center - radius, center - radius, center + radius, center + radius);
        // -90 degrees is 12 o'clock; 74 percent sweeps 266.4 degrees.
        canvas.drawArc(oval, -90, 360f * percent / 100f, false, paint);

        paint.setStyle(Paint.Style.FILL);
        // Switched back to FILL so the text is drawn solid rather than outlined.
        paint.setStrokeWidth(0);
        paint.setTextSize(radius * 0.6f);
        String text = percent + "%";
        float textWidth = paint.measureText(text);
        // Adding a third of the text size roughly centers the digits vertically on the ring's
        // center.
        canvas.drawText(text, center - textWidth / 2f, center + paint.getTextSize() / 3f, paint);
    }
}
