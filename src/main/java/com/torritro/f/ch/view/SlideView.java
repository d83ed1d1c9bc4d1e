/*
 * Draws a rounded track with a square thumb whose side equals the view height, and lets the user
 * drag the thumb horizontally. Releasing it at the right end locks the view as finished and calls
 * OnSlideListener once. Releasing anywhere else snaps the thumb back to 0. Once finished, touches
 * are consumed and ignored until reset() is called.
 */
package com.torritro.f.ch.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 滑动确认控件：把左侧滑块拖到最右端即确认（回调 onSlideSuccess），中途松手滑块回到起点
 */
public class SlideView extends View {

    public interface OnSlideListener {
        void onSlideSuccess();
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private OnSlideListener listener;
    /**
     * Left edge of the thumb in pixels, kept between 0 and maxOffset() by the move handler.
     */
    private float thumbOffset;
    /**
     * Touch x minus thumbOffset at the start of a drag, so the thumb keeps its place under the
     * finger. Touching at 20 with the thumb at 0 and moving to 150 puts the thumb at 130.
     */
    private float downX;
    private boolean dragging;
    private boolean finished;

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(0xFFE0E0E0);
        thumbPaint.setColor(0xFF2196F3);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Only one listener is kept, so a second call replaces the first.
     */
    public void addSlideListener(OnSlideListener listener) {
        this.listener = listener;
    }

    /**
     * 滑块回到起点，可再次滑动
     */
    public void reset() {
        thumbOffset = 0;
        finished = false;
        dragging = false;
        invalidate();
    }

    private float thumbSize() {
        return getHeight();
    }

    /**
     * Travel range of the thumb. A 300x60 view has a 60px thumb and 240px of travel. The value is
     * clamped to 0 when the view is narrower than it is tall.
     */
    private float maxOffset() {
        return Math.max(0, getWidth() - thumbSize());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // Subtracting half of ascent plus descent centers the text vertically on the middle of the
        // view.
        canvas.drawText(">>>", getWidth() / 2f, getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
        rect.set(thumbOffset, 0, thumbOffset + thumbSize(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (finished) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 只能从滑块上开始拖动
                dragging = event.getX() >= thumbOffset && event.getX() <= thumbOffset + thumbSize();
                downX = event.getX() - thumbOffset;
                // Returning false for a touch outside the thumb means the rest of that gesture is
                // not delivered to this view.
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    thumbOffset = Math.max(0, Math.min(event.getX() - downX, maxOffset()));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Moves clamp the offset at maxOffset(), so reaching the end exactly counts as
                // success. Anything short of it returns the thumb to the start.
                if (dragging && thumbOffset >= maxOffset()) {
                    finished = true;
                    thumbOffset = maxOffset();
                    invalidate();
                    if (listener != null) {
                        listener.onSlideSuccess();
                    }
                } else {
                    thumbOffset = 0;
                    invalidate();
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
