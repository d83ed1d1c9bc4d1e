// Stand-in for the Baidu map SDK clusterutil helper (com.baidu.mapapi.clusterutil, not served here): only what the app calls.
package com.baidu.mapapi.clusterutil.clustering;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows items on a map. Items at the same point form one cluster; each cluster gets one marker,
 * drawn again when the map status changes.
 */
public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {
    private final BaiduMap map;
    private final List<T> items = new ArrayList<>();
    private final Map<Marker, StaticCluster<T>> markers = new HashMap<>();
    private OnClusterClickListener<T> onClusterClickListener;
    private OnClusterItemClickListener<T> onClusterItemClickListener;

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    public ClusterManager(Context context, BaiduMap map) {
        this.map = map;
    }

    public void addItems(Collection<T> items) {
        this.items.addAll(items);
    }

    public void clearItems() {
        items.clear();
    }

    public Collection<T> getItems() {
        return Collections.unmodifiableList(items);
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        onClusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        onClusterItemClickListener = listener;
    }

    /** Draws one marker per cluster, replacing the previous ones. */
    public void cluster() {
        for (Marker m : markers.keySet()) {
            m.remove();
        }
        markers.clear();
        // Items are grouped only when their coordinates are exactly equal, each group gets its
        // first item's icon, and the work runs at once on the calling thread; the clusterutil
        // library groups items lying within a screen distance that depends on the zoom, draws
        // cluster icons showing the count, and clusters in a background task.
        Map<String, StaticCluster<T>> clusters = new HashMap<>();
        for (T item : items) {
            LatLng p = item.getPosition();
            String key = p.latitude + "," + p.longitude;
            StaticCluster<T> c = clusters.get(key);
            if (c == null) {
                c = new StaticCluster<>(p);
                clusters.put(key, c);
            }
            c.items.add(item);
        }
        for (StaticCluster<T> c : clusters.values()) {
            Marker m = (Marker) map.addOverlay(new MarkerOptions().position(c.position)
                    .icon(c.items.get(0).getBitmapDescriptor()));
            markers.put(m, c);
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status, int reason) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        cluster();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        StaticCluster<T> c = markers.get(marker);
        if (c == null) {
            return false;
        }
        if (c.getSize() == 1) {
            return onClusterItemClickListener != null && onClusterItemClickListener.onClusterItemClick(c.items.get(0));
        }
        return onClusterClickListener != null && onClusterClickListener.onClusterClick(c);
    }

    private static class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        final LatLng position;
        final List<T> items = new ArrayList<>();

        StaticCluster(LatLng position) {
            this.position = position;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
