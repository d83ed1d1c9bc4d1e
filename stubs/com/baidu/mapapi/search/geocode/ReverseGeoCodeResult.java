// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search, not served here): only what the app calls.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/** The address found for a point. */
public class ReverseGeoCodeResult extends SearchResult {
    private LatLng location;
    private String address = "";
    private int adcode;
    private AddressComponent addressDetail = new AddressComponent();
    /**
     * Here the POI list and the address parts stay empty; a real reverse search fills them from
     * the service.
     */
    private List<PoiInfo> poiList = new ArrayList<>();

    public static class AddressComponent {
        public String province = "";
        public String city = "";
        public String district = "";
        public String street = "";
        public String streetNumber = "";
        public int adcode;
    }

    public ReverseGeoCodeResult() {
    }

    ReverseGeoCodeResult(LatLng location, String address, int adcode) {
        this.location = location;
        this.address = address;
        this.adcode = adcode;
        this.addressDetail.adcode = adcode;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public int getAdcode() {
        return adcode;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
