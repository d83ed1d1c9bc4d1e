// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, not served here): only what the app calls.
package com.github.mikephil.charting.utils;

/** A point with float coordinates. */
public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        // Allocates each time, where MPAndroidChart reuses pooled points.
        return new MPPointF(x, y);
    }

    public static MPPointF getInstance() {
        return new MPPointF(0f, 0f);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
