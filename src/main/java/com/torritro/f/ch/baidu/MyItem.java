/*
 * Wraps a map position and an untyped payload as a Baidu clustering item, drawn with one fixed
 * drawable.
 */
package com.torritro.f.ch.baidu;

import com.baidu.mapapi.clusterutil.clustering.ClusterItem;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;
import com.torritro.f.ch.R;

public class MyItem implements ClusterItem {
    private final LatLng mPosition;

    /**
     * The payload has no type, so callers must cast it back themselves.
     */
    private Object mData;

    public MyItem(LatLng latLng, Object data) {
        mPosition = latLng;
        mData = data;
    }


    @Override
    public BitmapDescriptor getBitmapDescriptor() {
        // Each call builds a new descriptor from the same resource.
        return BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    public Object getmData() {
        return mData;
    }

    public void setmData(Object mData) {
        this.mData = mData;
    }
}
