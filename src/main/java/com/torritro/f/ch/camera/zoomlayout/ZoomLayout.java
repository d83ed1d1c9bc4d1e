/*
 * A FrameLayout that turns touches into single- and double-tap events through a GestureDetector,
 * passes them to every registered listener, and scales itself about a chosen point. setScale
 * changes the view's own pivot and scale, so the framework draws the children scaled; getScale
 * reads the value back from scaleX. Zoom is allowed by default with bounds 1 and 3, and turning
 * zoom off snaps back to scale 1.
 */
package com.torritro.f.ch.camera.zoomlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 可缩放的播放区域：单击、双击交给监听器，允许缩放时双击在原始大小与放大之间切换
 */
public class ZoomLayout extends FrameLayout {
    private final List<OnTapListener> mOnTapListeners = new ArrayList<>();
    private final List<OnDoubleTapListener> mOnDoubleTapListeners = new ArrayList<>();
    private final GestureDetector mGestureDetector;
    private boolean mAllowZoom = true;
    private float mMinScale = 1.0f;
    /**
     * Nothing in this class changes these bounds, and setScale does not clamp its argument to
     * them.
     */
    private float mMaxScale = 3.0f;

    public ZoomLayout(Context context) {
        this(context, null);
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on the down event lets the detector receive the rest of the
                // gesture; without it no tap would be reported.
                return true;
            }

            // A single tap is confirmed only after the double-tap timeout passes without a second
            // tap, so a double tap never also reaches the tap listeners.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                TapInfo info = new TapInfo(ZoomLayout.this, e);
                // Every listener is called even after one consumes the tap. The results are OR-ed,
                // so the tap counts as handled if any listener returns true.
                boolean consumed = false;
                for (OnTapListener listener : mOnTapListeners) {
                    consumed |= listener.onTap(ZoomLayout.this, info);
                }
                return consumed;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                TapInfo info = new TapInfo(ZoomLayout.this, e);
                boolean consumed = false;
                for (OnDoubleTapListener listener : mOnDoubleTapListeners) {
                    consumed |= listener.onDoubleTap(ZoomLayout.this, info);
                }
                return consumed;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the detector does not use the event, FrameLayout's default handling gets it.
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public void setAllowZoom(boolean allowZoom) {
        mAllowZoom = allowZoom;
        if (!allowZoom) {
            // Disabling zoom resets the scale to the minimum, about the top-left corner (0, 0).
            setScale(mMinScale, 0, 0);
        }
    }

    public boolean isAllowZoom() {
        return mAllowZoom;
    }

    public float getScale() {
        return getScaleX();
    }

    public float getMinScale() {
        return mMinScale;
    }

    public float getMaxScale() {
        return mMaxScale;
    }

    /**
     * 以 (focusX, focusY) 为中心缩放
     */
    public void setScale(float scale, float focusX, float focusY) {
        // The pivot is in this view's own coordinates, which is what TapInfo supplies.
        setPivotX(focusX);
        setPivotY(focusY);
        setScaleX(scale);
        setScaleY(scale);
    }

    public void addOnTapListener(OnTapListener listener) {
        mOnTapListeners.add(listener);
    }

    public void addOnDoubleTapListener(OnDoubleTapListener listener) {
        mOnDoubleTapListeners.add(listener);
    }

    public interface OnTapListener {
        boolean onTap(ZoomLayout view, TapInfo info);
    }

    public interface OnDoubleTapListener {
        boolean onDoubleTap(ZoomLayout view, TapInfo info);
    }

    /**
     * 点击位置（控件坐标）
     */
    public static class TapInfo {
        /**
         * The coordinates come from MotionEvent.getX/getY, relative to this layout; the view
         * argument is unused.
         */
        float x;
        float y;

        TapInfo(ZoomLayout view, MotionEvent e) {
            x = e.getX();
            y = e.getY();
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }
    }
}
