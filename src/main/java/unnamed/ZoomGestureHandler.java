/*
 * Turns raw touches on one play window into listener callbacks for long press, directional slips,
 * pinch zoom, single taps and double taps, each tagged with windowInfo.getIndex(). onTouch routes
 * every event. A second pointer switches to zoom mode and tracks finger spacing. A single pointer
 * schedules a 450 ms message that reports a long press unless a move or lift cancels it first, and
 * the event goes on to the GestureDetector, whose callbacks detect slips and taps. Fields carry
 * the down point, slip flags, zoom distances and zoom scale from one event to the next.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.open.common.log.Logger;

import unnamed.PlayerEventAdapter.SlipDirection;
import unnamed.PlayerEventAdapter.ZoomDirection;

public class ZoomGestureHandler implements View.OnTouchListener {

    public PlayerEventAdapter listener;
    // Reports a long press once the delayed message fires.
    public final Handler longHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            View view = (View) message.obj;
            if (message.what == 1) {
                // Direction runs from half the view's width and height to the raw down point,
                // using the same thresholds as slips.
                SlipDirection direction = detectDirection(view.getWidth() / 2, view.getHeight() / 2, mDownX, mDownY);
                Logger.d("LCOpenSDK", "direction" + direction);
                listener.onWindowLongPressBegin(windowInfo.getIndex(), direction, mDownX, mDownY);
                longPress = true;
            }
            return true;
        }
    });
    /**
     * Receives the events that onTouch does not handle as zoom; GestureCallbacks turns them into
     * slips and taps.
     */
    public GestureDetector mGestureDetector = new GestureDetector(new GestureCallbacks());
    public boolean longPress = false;
    public float mDownX = 0.0f;
    public float mDownY = 0.0f;
    public SlipDirection mSlipDirection = null;
    /**
     * mStartSlip holds the listener's answer to onSlipBegin, and mSlipping is set only when that
     * answer was true; onSlipping and onSlipEnd need both.
     */
    public boolean mSlipping = false;
    public boolean mStartSlip = false;
    public PlayWindow windowInfo;
    /**
     * oldDist is the finger spacing when the second pointer went down; newDist is the latest
     * spacing, compared with it on lift to pick the zoom-end direction.
     */
    public float oldDist;
    public float newDist;
    // 2 while two pointers are down (zooming), 0 otherwise
    public int touchMode;
    public float zoomScale = 1.0f;

    public ZoomGestureHandler(PlayerEventAdapter playerEventAdapter, PlayWindow playWindow) {
        this.listener = playerEventAdapter;
        this.windowInfo = playWindow;
    }

    /**
     * Sends onSlipEnd only for an accepted slip that is under way, then clears both flags, so a
     * second call does nothing.
     */
    public void endSlip(MotionEvent motionEvent, SlipDirection slipDirection) {
        if (this.mSlipping && this.mStartSlip) {
            this.listener.onSlipEnd(this.windowInfo.getIndex(), slipDirection, motionEvent.getRawX(), motionEvent.getRawY());
            this.mSlipping = false;
            this.mStartSlip = false;
        }
    }

    /**
     * Runs on each scroll. The first qualifying call asks the listener through onSlipBegin; later
     * calls report onSlipping with the start and current raw points, but only once a begin was
     * accepted. Returns whether the slip is accepted.
     */
    public final boolean handleSlip(SlipDirection slipDirection, MotionEvent startEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
        // A slip is ignored when there is no direction or when |distanceY - distanceX| is under 5.
        if (!(slipDirection == null || Math.abs(distanceY - distanceX) < 5.0f)) {
            if (!this.mSlipping) {
                // A rejected begin leaves mSlipping false, so the next qualifying scroll asks
                // again.
                if (this.mStartSlip = this.listener.onSlipBegin(this.windowInfo.getIndex(), slipDirection, moveEvent.getRawX(), moveEvent.getRawY())) {
                    this.mSlipping = true;
                }
            } else if (this.mSlipping && this.mStartSlip) {
                this.listener.onSlipping(this.windowInfo.getIndex(), slipDirection, startEvent.getRawX(), startEvent.getRawY(), moveEvent.getRawX(), moveEvent.getRawY());
            }
            return this.mStartSlip;
        }
        return false;
    }

    /**
     * Screen Y grows downward, so a smaller endY means up. Diagonals are tested first and need
     * both components over 35; straight moves allow under 70 on the other axis; shorter moves give
     * null. Example: start (100,100), end (40,90) gives dx -60 and dy -10, which is no diagonal,
     * so the result is Left.
     */
    public SlipDirection detectDirection(float startX, float startY, float endX, float endY) {
        SlipDirection slipDirection = null;
        if (startX - endX > 35.0f && Math.abs(endX - startX) > 15.0f && startY - endY > 35.0f && Math.abs(endY - startY) > 15.0f) {
            return SlipDirection.Left_up;
        }
        if (endX - startX > 35.0f && Math.abs(endX - startX) > 15.0f && startY - endY > 35.0f && Math.abs(endY - startY) > 15.0f) {
            return SlipDirection.Right_up;
        }
        if (startX - endX > 35.0f && Math.abs(endX - startX) > 15.0f && endY - startY > 35.0f && Math.abs(endY - startY) > 15.0f) {
            return SlipDirection.Left_down;
        }
        if (endX - startX > 35.0f && Math.abs(endX - startX) > 15.0f && endY - startY > 35.0f && Math.abs(endY - startY) > 15.0f) {
            return SlipDirection.Right_down;
        }
        if (startX - endX > 35.0f && Math.abs(endX - startX) > 15.0f && Math.abs(endY - startY) < 70.0f) {
            return SlipDirection.Left;
        }
        if (endX - startX > 35.0f && Math.abs(endX - startX) > 15.0f && Math.abs(startY - endY) < 70.0f) {
            return SlipDirection.Right;
        }
        if (startY - endY > 35.0f && Math.abs(startY - endY) > 15.0f && Math.abs(startX - endX) < 70.0f) {
            return SlipDirection.Up;
        }
        if (endY - startY > 35.0f && Math.abs(endY - startY) > 15.0f && Math.abs(startX - endX) < 70.0f) {
            slipDirection = SlipDirection.Down;
        }
        return slipDirection;
    }

    /**
     * Straight-line distance between pointers 0 and 1, so the event must hold two pointers; (0,0)
     * and (3,4) give 5.
     */
    public final float spacing(MotionEvent motionEvent) {
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt((x * x) + (y * y));
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger cancels any pending long press and starts zoom mode from the
                // current spacing; the GestureDetector does not see this event.
                if (motionEvent.getPointerCount() > 1) {
                    this.longHandler.removeMessages(1);
                    this.touchMode = 2;
                    this.oldDist = spacing(motionEvent);
                    return true;
                } else {
                    // Only a down with no check pending schedules one and records the raw down
                    // point, so the first down point is kept.
                    if (!this.longHandler.hasMessages(1)) {
                        Message message = new Message();
                        message.what = 1;
                        message.obj = view;
                        this.longHandler.sendMessageDelayed(message, 450);
                        this.mDownX = motionEvent.getRawX();
                        this.mDownY = motionEvent.getRawY();
                    }
                    this.mGestureDetector.onTouchEvent(motionEvent);
                    return true;
                }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A lift before 450 ms cancels the pending long press; a lift after it tells the
                // listener the long press ended.
                if (this.longHandler.hasMessages(1)) {
                    this.longHandler.removeMessages(1);
                }
                if (this.longPress) {
                    this.longPress = false;
                    this.listener.onWindowLongPressEnd(this.windowInfo.getIndex());
                }
                // The slip ends with the direction from the last scroll; the reset below covers
                // the case that endSlip skips.
                if (this.mStartSlip) {
                    endSlip(motionEvent, this.mSlipDirection);
                    this.mStartSlip = false;
                }
                // falls through
            case MotionEvent.ACTION_POINTER_UP:
                // A spread (newDist greater than oldDist) reports ZOOM_OUT, anything else ZOOM_IN;
                // the scale is reset for the next pinch.
                if (this.touchMode == 2) {
                    if (this.newDist > this.oldDist) {
                        this.listener.onZoomEnd(this.windowInfo.getIndex(), ZoomDirection.ZOOM_OUT);
                    } else {
                        this.listener.onZoomEnd(this.windowInfo.getIndex(), ZoomDirection.ZOOM_IN);
                    }
                    this.zoomScale = 1.0f;
                    this.touchMode = 0;
                } else {
                    this.mGestureDetector.onTouchEvent(motionEvent);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Any move cancels the pending long press, however small, and ends one already
                // reported.
                this.longHandler.removeMessages(1);
                if (this.longPress) {
                    this.longPress = false;
                    this.listener.onWindowLongPressEnd(this.windowInfo.getIndex());
                }
                // A single pointer left while still in zoom mode ends the zoom, reported as
                // ZOOM_IN.
                if (motionEvent.getPointerCount() == 1 && this.touchMode == 2) {
                    this.touchMode = 0;
                    this.listener.onZoomEnd(this.windowInfo.getIndex(), ZoomDirection.ZOOM_IN);
                } else {
                    if (this.touchMode == 2) {
                        this.newDist = spacing(motionEvent);
                        // onZooming gets the step since the last report: ratios of 1.2 and then
                        // 1.5 report 1.2 and then 1.25.
                        float spacing = this.newDist / this.oldDist;
                        this.listener.onZooming(this.windowInfo.getIndex(), spacing / this.zoomScale);
                        this.zoomScale = spacing;
                    } else {
                        this.mGestureDetector.onTouchEvent(motionEvent);
                    }
                }
                return true;
            default:
                this.mGestureDetector.onTouchEvent(motionEvent);
                return true;
        }
    }

    public class GestureCallbacks implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
        public GestureCallbacks() {
        }

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            // Each new gesture clears the slip flags, so an earlier slip does not carry over.
            ZoomGestureHandler.this.mSlipping = false;
            ZoomGestureHandler.this.mStartSlip = false;
            return false;
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent startEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
            if (startEvent.getPointerCount() > 1 || moveEvent.getPointerCount() > 1) {
                return false;
            }
            // Direction is recomputed from the gesture's first event on every scroll, so it can
            // change during a slip.
            ZoomGestureHandler.this.mSlipDirection = ZoomGestureHandler.this.detectDirection(startEvent.getRawX(), startEvent.getRawY(), moveEvent.getRawX(), moveEvent.getRawY());
            ZoomGestureHandler.this.handleSlip(ZoomGestureHandler.this.mSlipDirection, startEvent, moveEvent, distanceX, distanceY);
            return false;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {
        }

        @Override
        public boolean onFling(MotionEvent startEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            ZoomGestureHandler.this.listener.onControlClick(ZoomGestureHandler.this.windowInfo.getIndex(), motionEvent.getRawX(), motionEvent.getRawY());
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent motionEvent) {
            ZoomGestureHandler.this.listener.onWindowDBClick(ZoomGestureHandler.this.windowInfo.getIndex(), motionEvent.getRawX(), motionEvent.getRawY());
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent motionEvent) {
            return false;
        }
    }
}
