/*
 * A GuideView whose builder can also set a second target, so onDraw cuts two holes while the guide
 * view is still positioned against the first target only. The builder offers no offset or
 * click-callback setter, so the guide sits exactly at the computed spot. Because onClickCallback
 * stays null, a tap on the overlay hides it. Showing, layout and drawing are inherited unchanged.
 */
package com.torritro.f.ch.view.widget;

import android.content.Context;
import android.view.View;

/**
 * 可同时标出两个目标控件的新手引导遮罩，点击遮罩关闭
 */
public class GuideView2 extends GuideView {

    protected GuideView2(Context context) {
        super(context);
    }

    public static class Builder {

        private final GuideView2 guideView;

        private Builder(Context context) {
            // The builder writes protected GuideView fields directly, which works because both
            // classes share a package.
            guideView = new GuideView2(context);
        }

        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        public Builder setTargetView(View target) {
            guideView.targetView = target;
            return this;
        }

        /**
         * 第二个目标控件，同样留出透明区域
         */
        public Builder setTargetView2(View target) {
            guideView.targetView2 = target;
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
         * Returns the same instance on every call, so repeated builds share one overlay.
         */
        public GuideView2 build() {
            return guideView;
        }
    }
}
