/*
 * Opens the in-app web screen ColdStorageRentalWebActivity on one of three fixed pages. It passes
 * a title read from string resources and the page address as extras through IntentUtil.
 */
package com.torritro.f.ch.coldStorage;

import android.content.Context;

import com.torritro.f.ch.R;
import com.torritro.f.ch.coldStorage.activity.ColdStorageRentalWebActivity;
import com.torritro.f.ch.util.IntentUtil;

import java.util.HashMap;
import java.util.Map;

public final class ColdStorageRentalNavigator {

    /**
     * The three addresses share the same entry path and differ only in the endpoint query value.
     */
    private static final String COLD_STORAGE_RENTAL_URL = "https://rental.service.example/api/h5/auth/entry?endpoint=rental";
    private static final String COLD_STORAGE_REPAIR_URL = "https://rental.service.example/api/h5/auth/entry?endpoint=repair";
    private static final String COLD_STORAGE_SERVICE_URL = "https://rental.service.example/api/h5/auth/entry?endpoint=server";

    /**
     * Private so the class is used only through its static methods.
     */
    private ColdStorageRentalNavigator() {
    }

    /**
     * The title is resolved from resources, so the context must be able to read app strings.
     */
    public static void openRental(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("title", context.getString(R.string.cold_storage_rental_title));
        map.put("url", COLD_STORAGE_RENTAL_URL);
        IntentUtil.startActivity(context, ColdStorageRentalWebActivity.class, map);
    }

    public static void openRepair(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("title", context.getString(R.string.cold_storage_repair_title));
        map.put("url", COLD_STORAGE_REPAIR_URL);
        IntentUtil.startActivity(context, ColdStorageRentalWebActivity.class, map);
    }

    /**
     * Same pattern as openRental, with the service endpoint and its own title resource.
     */
    public static void openService(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("title", context.getString(R.string.advertising_publish));
        map.put("url", COLD_STORAGE_SERVICE_URL);
        IntentUtil.startActivity(context, ColdStorageRentalWebActivity.class, map);
    }
}
