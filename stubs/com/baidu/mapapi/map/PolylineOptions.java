// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served here): only what the app calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/** The description of a line through points. */
public final class PolylineOptions extends OverlayOptions {
    private List<LatLng> points;
    private int color = 0xFF000000;
    private int width = 5;
    private boolean clickable;

    public PolylineOptions() {
    }

    public PolylineOptions points(List<LatLng> points) {
        if (points == null || points.size() < 2) {
            throw new IllegalArgumentException("BDMapSDKException: points count can not less than 2");
        }
        this.points = points;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public int getColor() {
        return color;
    }

    public PolylineOptions width(int width) {
        if (width > 0) {
            this.width = width;
        }
        return this;
    }

    public int getWidth() {
        return width;
    }

    public PolylineOptions clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public PolylineOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public PolylineOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    @Override
    Overlay createOverlay() {
        Polyline line = new Polyline();
        line.points = points;
        line.color = color;
        line.width = width;
        line.clickable = clickable;
        return fill(line);
    }
}
