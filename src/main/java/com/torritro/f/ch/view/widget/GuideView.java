/*
 * A full-screen overlay added to the Activity's decor view that dims everything with a translucent
 * color except holes cut around one or two target views, and places a custom guide view beside the
 * first target. It is configured only through Builder, since the constructor is protected; show
 * attaches it and hide removes it. Hole and guide positions are recomputed from on-screen
 * coordinates on every layout and draw, so a target that has not been laid out yet has zero size
 * and leaves an empty hole. A tap anywhere calls the callback if set and otherwise hides the
 * overlay.
 */
package com.torritro.f.ch.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 新手引导遮罩：盖住整个页面，目标控件处留出透明区域，引导说明视图按方向放在目标旁边；点击遮罩回调或关闭
 */
public class GuideView extends FrameLayout {

    /** 引导说明相对目标控件的位置 */
    public enum Direction {
        /**
         * Combined values place the guide diagonally off the matching corner of the target.
         */
        LEFT, TOP, RIGHT, BOTTOM, LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
    }

    /** 透明区域的形状 */
    public enum MyShape {
        CIRCULAR, RECTANGULAR
    }

    public interface OnClickCallback {
        void onClickedGuideView();
    }

    /**
     * targetView drives both a hole and the guide position; targetView2 only adds a second hole.
     */
    protected View targetView;
    protected View targetView2;
    protected View customGuideView;
    protected Direction direction = Direction.BOTTOM;
    protected MyShape shape = MyShape.RECTANGULAR;
    /**
     * ARGB value: black with partial alpha, so the page shows through dimmed.
     */
    protected int bgColor = 0x99000000;
    /**
     * For CIRCULAR it is added to half the target's larger side; for RECTANGULAR it is the corner
     * radius. Both are in pixels.
     */
    protected int radius;
    protected int offsetX;
    protected int offsetY;
    protected OnClickCallback onClickCallback;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected GuideView(Context context) {
        super(context);
        // ViewGroups skip onDraw by default; without this call the dim layer and holes would never
        // be painted.
        setWillNotDraw(false);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCallback != null) {
                    onClickCallback.onClickedGuideView();
                } else {
                    hide();
                }
            }
        });
    }

    public void show() {
        // Returns early if already attached, so a second show adds nothing, or if the context is
        // not an Activity, because the decor view comes from the Activity's window.
        if (getParent() != null || !(getContext() instanceof Activity)) {
            return;
        }
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // After hide the guide view stays a child of this overlay, so a later show skips re-adding
        // it; a guide view attached elsewhere is also left where it is.
        if (customGuideView != null && customGuideView.getParent() == null) {
            addView(customGuideView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        requestLayout();
    }

    public void hide() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * 目标控件在本视图坐标中的区域
     */
    private RectF targetRect(View target) {
        // Both locations are screen coordinates; subtracting the overlay's own gives local ones. A
        // target at (100,300) with the overlay at (0,50) yields top-left (100,250).
        int[] targetLocation = new int[2];
        int[] selfLocation = new int[2];
        target.getLocationOnScreen(targetLocation);
        getLocationOnScreen(selfLocation);
        float left = targetLocation[0] - selfLocation[0];
        float top = targetLocation[1] - selfLocation[1];
        return new RectF(left, top, left + target.getWidth(), top + target.getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The FrameLayout pass lays out the guide view first; the layout call below then moves it.
        super.onLayout(changed, left, top, right, bottom);
        if (customGuideView == null || targetView == null) {
            return;
        }
        RectF rect = targetRect(targetView);
        int w = customGuideView.getMeasuredWidth();
        int h = customGuideView.getMeasuredHeight();
        float x;
        float y;
        // Example: a target rect of (100,250)-(200,300) with a 150x80 guide puts the guide at
        // (100,300) for BOTTOM and at (-50,170) for LEFT_TOP. Positions are not clamped to the
        // overlay.
        switch (direction) {
            case LEFT:
                x = rect.left - w;
                y = rect.top;
                break;
            case TOP:
                x = rect.left;
                y = rect.top - h;
                break;
            case RIGHT:
                x = rect.right;
                y = rect.top;
                break;
            case LEFT_TOP:
                x = rect.left - w;
                y = rect.top - h;
                break;
            case LEFT_BOTTOM:
                x = rect.left - w;
                y = rect.bottom;
                break;
            case RIGHT_TOP:
                x = rect.right;
                y = rect.top - h;
                break;
            case RIGHT_BOTTOM:
                x = rect.right;
                y = rect.bottom;
                break;
            case BOTTOM:
            default:
                x = rect.left;
                y = rect.bottom;
                break;
        }
        // Pixel offsets are applied after the direction is chosen; the int cast truncates
        // fractions.
        int gx = (int) (x + offsetX);
        int gy = (int) (y + offsetY);
        customGuideView.layout(gx, gy, gx + w, gy + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path path = new Path();
        // With EVEN_ODD, areas covered by both the full rectangle and a hole are left unfilled,
        // which makes the holes transparent. Where two holes overlap, the shared area is filled
        // again.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        addHole(path, targetView);
        addHole(path, targetView2);
        paint.setColor(bgColor);
        canvas.drawPath(path, paint);
    }

    private void addHole(Path path, View target) {
        if (target == null) {
            return;
        }
        RectF rect = targetRect(target);
        if (shape == MyShape.CIRCULAR) {
            // Example: an 80x40 target with radius 10 gives a circle of radius 50 centered on the
            // target.
            float r = Math.max(rect.width(), rect.height()) / 2f + radius;
            path.addCircle(rect.centerX(), rect.centerY(), r, Path.Direction.CW);
        } else {
            path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        }
    }

    /**
     * Setters write straight into one GuideView created with the builder; build returns that same
     * instance on every call.
     */
    public static class Builder {

        private final GuideView guideView;

        private Builder(Context context) {
            guideView = new GuideView(context);
        }

        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        public Builder setTargetView(View target) {
            guideView.targetView = target;
            return this;
        }

        public Builder setCustomGuideView(View view) {
            guideView.customGuideView = view;
            return this;
        }

        public Builder setDirction(Direction direction) {
            guideView.direction = direction;
            return this;
        }

        public Builder setShape(MyShape shape) {
            guideView.shape = shape;
            return this;
        }

        public Builder setBgColor(int color) {
            guideView.bgColor = color;
            return this;
        }

        public Builder setRadius(int radius) {
            guideView.radius = radius;
            return this;
        }

        /**
         * Pixel shift added to the guide's computed top-left position.
         */
        public Builder setOffset(int x, int y) {
            guideView.offsetX = x;
            guideView.offsetY = y;
            return this;
        }

        /**
         * Once set, a tap no longer hides the overlay; the callback has to call hide itself.
         */
        public Builder setOnclickListener(OnClickCallback callback) {
            guideView.onClickCallback = callback;
            return this;
        }

        public GuideView build() {
            return guideView;
        }
    }
}
