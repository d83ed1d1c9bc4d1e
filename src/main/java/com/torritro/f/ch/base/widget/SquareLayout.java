/*
 * RelativeLayout that always measures as a square whose side equals the width it is offered.
 */
package com.torritro.f.ch.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {
    public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //在设置宽高的时候强行设置为相同，就可以得到一个正方形的布局
        setMeasuredDimension(View.getDefaultSize(0, widthMeasureSpec),  View.getDefaultSize(0, heightMeasureSpec));
        //获取当前布局的宽度
        int width = getMeasuredWidth();
        getMeasuredHeight();
        //高度和宽度一样
        int childWidthSize = width;
        int childHeightSize = childWidthSize;
        //创建新的测量参数
        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        int  childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.EXACTLY);
        // Both specs are EXACTLY at the width. For example, with width 300 and height up to 500,
        // the layout and its children are measured as 300 by 300.
        super.onMeasure(childWidthMeasureSpec, childHeightMeasureSpec);
    }
}
