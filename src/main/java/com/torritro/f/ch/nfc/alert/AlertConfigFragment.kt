/*
 * Shows a configuration screen as a flat RecyclerView list built from NFCTagNotify.configBean.
 * onViewCreated attaches the adapter, then initData fills configList. At recorderStatus 7 or above
 * it adds an export-status title and the status rows from statisticsBean; otherwise it adds an
 * alarm-settings title and every alarm row. Both cases end with a record-settings title and the
 * record info row.
 */
package com.torritro.f.ch.nfc.alert

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torritro.f.ch.R
import com.torritro.f.ch.databinding.FragmentAlertConfigBinding
import com.torritro.f.ch.kotlin.base.MvvmBindingFragment
import com.torritro.f.ch.kotlin.filelog.logD
import com.torritro.f.ch.kotlin.utils.getStrRes
import com.torritro.f.ch.nfc.alert.recyclerView.ConfigAdapter
import com.torritro.f.ch.nfc.alert.recyclerView.ConfigItem

class AlertConfigFragment : MvvmBindingFragment<FragmentAlertConfigBinding>() {
    private val mAdapter: ConfigAdapter by lazy {
        ConfigAdapter()
    }
    val configList = mutableListOf<ConfigItem>()

    private fun initData() {
        // Clearing first keeps repeated calls from duplicating rows; a null configBean leaves the
        // list empty and submits nothing.
        configList.clear()
        val configBean = NFCTagNotify.configBean
        configBean?.let {
            logD("initData: " + configBean.recorderStatus)
            // The value 7 alone picks the branch, e.g. status 6 shows alarm settings and status 7
            // shows export status.
            if (NFCTagNotify.configBean?.recorderStatus!! >= 7) {
                configList.add(
                    ConfigItem.Title(
                        mContext.getStrRes(R.string.logger_export_status), true
                    )
                )
                // If statisticsBean or its status list is null, this branch contributes only the
                // title.
                NFCTagNotify.statisticsBean?.apply {
                    this.getAlarmStatusList(configBean)?.forEach {
                        configList.add(it)
                        // no spacer after the item with index 4
                        if (it.index != 4) configList.add(ConfigItem.Empty())
                    }
                }
            } else {
                configList.add(
                    ConfigItem.Title(
                        mContext.getStrRes(R.string.alarm_settings)
                    )
                )
                configBean.getAlarmListAll().forEach {
                    configList.add(it)
                    if (it.index != 4) configList.add(ConfigItem.Empty())
                }
            }
            configList.add(
                ConfigItem.Title(
                    mContext.getStrRes(R.string.record_settings)
                )
            )
            configList.add(configBean.getRecordInfo())
            // A copy is submitted, so a later clear() on configList does not empty the list the
            // adapter holds.
            mAdapter.submitList(configList.toMutableList(), true)
        }
    }

    //region RCV
    fun initRecyclerView(rcv: RecyclerView) {
        rcv.adapter = mAdapter
        // With the animator removed, list updates apply without change animations.
        rcv.itemAnimator = null
        rcv.apply {
            // Rows may draw outside their bounds and into the padding instead of being cut off.
            clipChildren = false
            clipToPadding = false
        }
    }
    //endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rcv = mBinding.rcv
        initRecyclerView(rcv)
        // The adapter is attached before any data is submitted to it.
        initData()
    }
}
