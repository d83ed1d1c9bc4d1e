/*
 * Captures a view's drawn content as a bitmap on a white background.
 */
package com.torritro.f.ch.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * 屏幕与截图工具类
 */
public class ScreenUtils {

    /**
     * 把视图内容画成位图（白色背景）
     */
    public static Bitmap getViewBitmap(View view) {
        // Uses the view's laid-out size, so it must be measured first; Bitmap.createBitmap rejects
        // a width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filled white before drawing so transparent parts of the view come out white, not
        // transparent.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
