/*
 * Reuses ColdStorageDetailActivity and changes only which fragment fills the overview slot.
 */
package com.torritro.f.ch.coldStorage.activity;

import androidx.fragment.app.Fragment;

import com.torritro.f.ch.coldStorage.fragment.ColdStorageAlarmStatisticsFragment;

/**
 * The detail screen of a cold-storage alarm unit (type classification 5): the same tabs as
 * ColdStorageDetailActivity, with the alarm statistics as its system overview.
 */
public class ColdStorageAlarmDetailActivity extends ColdStorageDetailActivity {

    @Override
    protected Fragment overviewFragment(long coldStorageId, long deviceId, int ecoStatus) {
        // Passes the three values unchanged to the statistics fragment's factory.
        return ColdStorageAlarmStatisticsFragment.getInstance(coldStorageId, deviceId, ecoStatus);
    }
}
