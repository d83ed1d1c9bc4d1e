/*
 * A RecyclerView decoration that reserves a strip after each item (to the right for horizontal
 * lists, below for vertical ones) and paints a divider drawable in that strip. getItemOffsets and
 * onDraw must agree on the thickness and side, both taken from fields fixed at construction. The
 * first constructor uses a 1px gray color; the second takes any drawable and height but is always
 * vertical.
 */
package com.torritro.f.ch.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 列表分隔线
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Opaque light gray in ARGB form.
     */
    private static final int DEFAULT_DIVIDER_COLOR = 0xFFE5E5E5;

    private final Drawable mDivider;
    private final int mDividerHeight;
    private final int mOrientation;

    /**
     * 1px 灰色分隔线
     *
     * @param orientation 列表方向 {@link LinearLayoutManager#VERTICAL} / {@link LinearLayoutManager#HORIZONTAL}
     */
    public SimpleDividerItemDecoration(Context context, int orientation) {
        this.mDivider = new ColorDrawable(DEFAULT_DIVIDER_COLOR);
        // One physical pixel, not dp, so it stays as thin as possible on any screen.
        this.mDividerHeight = 1;
        this.mOrientation = orientation;
    }

    /**
     * 指定分隔线图形和高度（px）的纵向列表分隔线
     */
    public SimpleDividerItemDecoration(Context context, Drawable divider, int dividerHeight) {
        // With a null divider, onDraw draws nothing but the space is still reserved.
        this.mDivider = divider;
        this.mDividerHeight = dividerHeight;
        this.mOrientation = LinearLayoutManager.VERTICAL;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            // Every item, including the last, gets the strip, so a divider also follows the final
            // item.
            outRect.set(0, 0, mDividerHeight, 0);
        } else {
            outRect.set(0, 0, 0, mDividerHeight);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // onDraw runs before the items are drawn, so the divider lies beneath them.
        if (mDivider == null) {
            return;
        }
        int childCount = parent.getChildCount();
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Drawn just past the child's right margin, inside the space reserved by
                // getItemOffsets, and spanning the parent's padded height.
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, top, left + mDividerHeight, bottom);
                mDivider.draw(c);
            }
        } else {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Example: a child with bottom 200, margin 0 and height 1 gets a divider from y
                // 200 to 201 across the padded width.
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(left, top, right, top + mDividerHeight);
                mDivider.draw(c);
            }
        }
    }
}
