/*
 * Draws a chart marker bubble: a rounded rectangle in a settable color, centered white text, and a
 * small triangle whose tip sits at the origin (0,0). Setters that change size (text, direction)
 * call updateBounds, which measures the text and places the bounds above or below that origin.
 * draw then splits the bounds into the bubble rectangle and the arrow strip. The paint is shared
 * between measuring and drawing, so the text size must be set before bounds are computed.
 */
package com.torritro.f.ch.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 折线图最高、最低点上的文字气泡：圆角底色加文字，带一个指向数据点的小三角（isUp 为 true 时气泡在点上方）
 */
public class CustomDrawable extends Drawable {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Screen density cached once from the Context; every dp size below is multiplied by it.
     */
    private final float density;
    private boolean mIsUp = true;
    private int mBackGroundColor = Color.RED;
    private String mText = "";

    public CustomDrawable(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        // 10sp text size; it is set before updateBounds because both width and height are derived
        // from this paint.
        mPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
        updateBounds();
    }

    public void setmIsUp(boolean isUp) {
        this.mIsUp = isUp;
        updateBounds();
    }

    public void setmBackGroundColor(int color) {
        this.mBackGroundColor = color;
        invalidateSelf();
    }

    public void setmText(String text) {
        this.mText = text == null ? "" : text;
        updateBounds();
    }

    /**
     * Arrow height of 4dp; draw also uses it as half the triangle's base, so the base is twice the
     * height.
     */
    private float arrowHeight() {
        return 4 * density;
    }

    private void updateBounds() {
        // Example at density 2 with text measuring 40px: width = 40 + 16 = 56, bubble height =
        // textSize + 12, total height adds 8 for the arrow.
        int width = (int) (mPaint.measureText(mText) + 8 * density);
        int bubbleHeight = (int) (mPaint.getTextSize() + 6 * density);
        int height = bubbleHeight + (int) arrowHeight();
        // 以数据点为原点：气泡在上方时整体画在点上面，反之在下面
        if (mIsUp) {
            // Using width - width/2 rather than width/2 keeps odd widths exact: width 57 gives
            // left -28 and right 29.
            setBounds(-width / 2, -height, width - width / 2, 0);
        } else {
            setBounds(-width / 2, 0, width - width / 2, height);
        }
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect b = getBounds();
        float arrow = arrowHeight();
        // The bubble gives up the arrow strip at the bottom when pointing down at the point (isUp)
        // and at the top otherwise.
        RectF bubble = mIsUp
                ? new RectF(b.left, b.top, b.right, b.bottom - arrow)
                : new RectF(b.left, b.top + arrow, b.right, b.bottom);
        mPaint.setColor(mBackGroundColor);
        canvas.drawRoundRect(bubble, 3 * density, 3 * density, mPaint);

        Path path = new Path();
        float cx = b.exactCenterX();
        if (mIsUp) {
            path.moveTo(cx - arrow, bubble.bottom);
            path.lineTo(cx + arrow, bubble.bottom);
            path.lineTo(cx, b.bottom);
        } else {
            path.moveTo(cx - arrow, bubble.top);
            path.lineTo(cx + arrow, bubble.top);
            path.lineTo(cx, b.top);
        }
        path.close();
        canvas.drawPath(path, mPaint);

        mPaint.setColor(Color.WHITE);
        float textWidth = mPaint.measureText(mText);
        // Ascent is negative, so subtracting half of (descent + ascent) moves the baseline down
        // enough to center the glyphs on the bubble's middle.
        float baseline = bubble.centerY() - (mPaint.descent() + mPaint.ascent()) / 2f;
        canvas.drawText(mText, bubble.centerX() - textWidth / 2f, baseline, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the rounded corners and the area beside the triangle leave
        // transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
