/*
 * Double-tap handler for ZoomLayout. It picks the next scale from the current one and applies it
 * about the tapped point.
 */
package com.torritro.f.ch.camera.zoomlayout;

/**
 * 双击缩放：未放大时放大到最大倍数（或只放大一级），已放大时还原
 */
public class ZoomOnDoubleTapListener implements ZoomLayout.OnDoubleTapListener {
    private final boolean mThreeStep;

    public ZoomOnDoubleTapListener(boolean threeStep) {
        mThreeStep = threeStep;
    }

    @Override
    public boolean onDoubleTap(ZoomLayout view, ZoomLayout.TapInfo info) {
        if (!view.isAllowZoom()) {
            return false;
        }
        float scale = view.getScale();
        float min = view.getMinScale();
        float max = view.getMaxScale();
        // With the default bounds 1 and 3, mid is 2.
        float mid = (min + max) / 2;
        float target;
        if (mThreeStep) {
            // Three steps: a scale below 2 goes to 2, from 2 up to just below 3 goes to 3, and 3
            // or more goes back to 1.
            target = scale < mid ? mid : (scale < max ? max : min);
        } else {
            // Two steps: any scale above 1 goes back to 1, otherwise it jumps to 3.
            target = scale > min ? min : max;
        }
        view.setScale(target, info.getX(), info.getY());
        return true;
    }
}
