/*
 * Chooses a detail screen by type and opens it with the given extras. A type that trims to exactly
 * "NGD-20" opens NGD20DetailActivity, and anything else, including null, opens
 * FridgeDetailActivity.
 */
package com.torritro.f.ch.fridge;

import android.content.Context;

import com.torritro.f.ch.util.IntentUtil;

import java.util.Map;

public final class FridgeDetailRouter {

    private FridgeDetailRouter() {
    }

    public static void startActivity(Context context, String detailType, Map<String, Object> data) {
        Class clazz;
        if ("NGD-20".equals(detailType == null ? null : detailType.trim())) {
            clazz = NGD20DetailActivity.class;
        } else {
            clazz = FridgeDetailActivity.class;
        }

        IntentUtil.startActivity(context, clazz, data);
    }
}
