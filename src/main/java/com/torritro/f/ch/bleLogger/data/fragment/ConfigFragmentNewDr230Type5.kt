/*
 * Shows a read-only summary of a logger's stored configuration, taken from a serialized
 * LoggerStopData passed in the fragment's arguments. onCreate reads the data, and onViewCreated
 * then binds it to the views through initData, so the data is in place before any view code runs.
 * The loggerType string decides the layout. When it equals "0xE001", the probe type row and the
 * second alarm channel are shown. Otherwise the probe row is removed and the H1 to H4 values are
 * shown instead, while channel 1 alarm values are filled in both cases.
 */
package com.torritro.f.ch.bleLogger.data.fragment

import android.os.Bundle
import android.view.View
import com.torritro.f.ch.R
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData
import com.torritro.f.ch.bleLogger.utils.ConfigProbeTypeUtil
import com.torritro.f.ch.databinding.FragmentLoggerConfigNewDr230Binding
import com.torritro.f.ch.databinding.LoggerConfigAlarmDr230FltBinding
import com.torritro.f.ch.kotlin.base.MvvmBindingFragment
import com.torritro.f.ch.kotlin.utils.gone
import com.torritro.f.ch.kotlin.utils.invisible
import com.torritro.f.ch.kotlin.utils.visible

/**
 * 查看配置参数
 */
class ConfigFragmentNewDr230Type5 : MvvmBindingFragment<FragmentLoggerConfigNewDr230Binding>() {
    /**
     * Assigned only in onCreate; being lateinit, any read before that throws.
     */
    private lateinit var loggerStopData: LoggerStopData

    /**
     * Evaluated once, on first use inside initData, which runs after onCreate has assigned
     * loggerStopData; the result is then cached for the fragment's lifetime.
     */
    private val isDr230 by lazy {
        loggerStopData.loggerType == "0xE001"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Expects the entry written by getInstance; if the arguments or that entry are missing,
        // casting null to the non-null type throws.
        loggerStopData = arguments?.getSerializable("loggerStopData") as LoggerStopData
    }

    private fun initData() {
        with(mBinding.containerBaseConfig){
            tvLoggerConfigUnit.text = loggerStopData.unit
            tvLoggerConfigTimeZone.text = loggerStopData.timeZone
            tvLoggerConfigInterval.text = loggerStopData.loggerInterval
            if (isDr230){
                llLoggerConfigProbeType.visible()
                tvLoggerConfigProbeType.text = ConfigProbeTypeUtil.getStrProbeType(mContext, loggerStopData.probeType)
            }else{
                llLoggerConfigProbeType.gone()
            }
            tvLoggerConfigAlarmSound.text = loggerStopData.alarmSound
            // alarmSound holds display text, so it is compared with the localized disable string;
            // when they are equal the interval row is hidden and its text is never set.
            if (loggerStopData.alarmSound == getString(R.string.logger_export_cycle_disable)){
                llLoggerConfigAlarmSoundInterval.visibility = View.GONE
            }else{
                tvLoggerConfigAlarmSoundInterval.text = loggerStopData.alarmSoundInterval
            }
        }
        with(mBinding.containerAlarmConfig){
            // Channel 1 is always filled; the branch then shows either channel 2 or the H1 to H4
            // block, and each of those methods hides the other container so only one is visible.
            refreshAlarmCh1(this)
            if (isDr230){
                refreshAlarmCh2(this)
            }else{
                refreshFltH1ToH4(this)
            }
        }
    }

    private fun refreshAlarmCh1(binding: LoggerConfigAlarmDr230FltBinding) {
        binding.tvCh1AlarmTempUpperLimit.text = loggerStopData.high1TempLimit
        binding.tvCh1AlarmTempUpperLimitDelay.text = loggerStopData.high1TempLimitDelay
        binding.tvCh1AlarmTempLowerLimit.text = loggerStopData.low1TempLimit
        binding.tvCh1AlarmTempLowerLimitDelay.text = loggerStopData.low1TempLimitDelay
        binding.tvCh1AlarmHumUpperLimit.text = loggerStopData.high1HumLimit
        binding.tvCh1AlarmHumUpperLimitDelay.text = loggerStopData.high1HumLimitDelay
        binding.tvCh1AlarmHumLowerLimit.text = loggerStopData.low1HumLimit
        binding.tvCh1AlarmHumLowerLimitDelay.text = loggerStopData.low1HumLimitDelay
        binding.tvCh1AlarmTempComp.text = loggerStopData.ch1TempCompStr
        binding.tvCh1AlarmHumComp.text = loggerStopData.ch1HumCompStr
    }

    /**
     * Shows the channel 2 block and hides the H1 to H4 container, then fills ten text fields from
     * the ch2 values, the same set of limits, delays and compensations used for channel 1.
     */
    private fun refreshAlarmCh2(binding: LoggerConfigAlarmDr230FltBinding) {
        binding.llAlarmCh2.visible()
        binding.llFltContainer.gone()
        binding.llAlarmCh2.visibility = View.VISIBLE
        binding.tvCh2AlarmTempUpperLimit.text = loggerStopData.ch2TempUpperLimit
        binding.tvCh2AlarmTempUpperLimitDelay.text = loggerStopData.ch2TempUpperLimitDelay
        binding.tvCh2AlarmTempLowerLimit.text = loggerStopData.ch2TempLowerLimit
        binding.tvCh2AlarmTempLowerLimitDelay.text = loggerStopData.ch2TempLowerLimitDelay
        binding.tvCh2AlarmHumUpperLimit.text = loggerStopData.ch2HumUpperLimit
        binding.tvCh2AlarmHumUpperLimitDelay.text = loggerStopData.ch2HumUpperLimitDelay
        binding.tvCh2AlarmHumLowerLimit.text = loggerStopData.ch2HumLowerLimit
        binding.tvCh2AlarmHumLowerLimitDelay.text = loggerStopData.ch2HumLowerLimitDelay
        binding.tvCh2AlarmTempComp.text = loggerStopData.ch2TempCompStr
        binding.tvCh2AlarmHumComp.text = loggerStopData.ch2HumCompStr
    }

    private fun refreshFltH1ToH4(binding: LoggerConfigAlarmDr230FltBinding) {
        binding.llAlarmCh2.gone()
        binding.llFltContainer.visible()
        // The switches are made invisible rather than gone, so they keep their space in the layout
        // while the screen only displays the values next to them.
        binding.switchLoggerConfigH1.invisible()
        binding.switchLoggerConfigH2.invisible()
        binding.switchLoggerConfigH3.invisible()
        binding.switchLoggerConfigH4.invisible()
        binding.tvH1Value.text = loggerStopData.h1.toString()
        binding.tvH2Value.text = loggerStopData.h2.toString()
        binding.tvH3Value.text = loggerStopData.h3.toString()
        binding.tvH4Value.text = loggerStopData.h4.toString()
    }

    companion object {
        /**
         * Puts the data in the arguments bundle under "loggerStopData", the same key onCreate
         * reads, so the fragment keeps a no-argument constructor and the system can restore the
         * data when it recreates the fragment.
         */
        fun getInstance(loggerStopData: LoggerStopData): ConfigFragmentNewDr230Type5 {
            val fragment = ConfigFragmentNewDr230Type5()

            val bundle = Bundle()

            bundle.putSerializable("loggerStopData", loggerStopData)

            fragment.arguments = bundle

            return fragment
        }
    }
}
