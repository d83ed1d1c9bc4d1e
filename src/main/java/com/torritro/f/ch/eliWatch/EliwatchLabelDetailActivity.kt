/*
 * Shows one label record passed in through the intent, with header and summary fields over a graph
 * tab and a data tab. onCreate stores the label in LabelDetailViewModel before initView and
 * initData run, because both read it from there. The chosen time range lives in the view model.
 * initData seeds a default window when none exists, and the start and end pickers replace it. A
 * collector on timeRangeFlow writes each successful range back into the two time labels while the
 * activity is at least started.
 */
package com.torritro.f.ch.eliWatch

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.tabs.TabLayoutMediator
import com.torritro.f.ch.R
import com.torritro.f.ch.bleLogger.utils.PickerUtils
import com.torritro.f.ch.databinding.ActivityLabelDetailLayoutBinding
import com.torritro.f.ch.eliWatch.fragment.LabelDataFragment
import com.torritro.f.ch.eliWatch.fragment.LabelGraphFragment
import com.torritro.f.ch.eliWatch.viewmodel.LabelDetailViewModel
import com.torritro.f.ch.eliWatch.viewmodel.Status
import com.torritro.f.ch.kotlin.base.MvvmBindingActivity
import com.torritro.f.ch.kotlin.utils.SpanBean
import com.torritro.f.ch.kotlin.utils.getColorRes
import com.torritro.f.ch.kotlin.utils.millisToStr
import com.torritro.f.ch.kotlin.utils.onClick
import com.torritro.f.ch.kotlin.utils.simplePagerAdapter
import com.torritro.f.ch.kotlin.utils.strToMillis
import com.torritro.f.ch.kotlin.utils.textFromSpanBean
import com.torritro.f.ch.network.newModel.LabelListResponse
import com.torritro.f.ch.util.log.AppLogger
import kotlinx.coroutines.launch
import java.util.TimeZone

/**
 * 标签详情页。
 */
class EliwatchLabelDetailActivity : MvvmBindingActivity<ActivityLabelDetailLayoutBinding>() {
    /**
     * Assigned in onCreate and must be set before initView or initData touches it.
     */
    private lateinit var viewModel: LabelDetailViewModel

    @SuppressLint("SetTextI18n")
    private fun initData() {
        // Without a label no fields are filled and no default range is seeded here.
        val labelBean = viewModel.labelBean ?: return
        // Logs every time field of the label together with the label's zone and the phone's
        // default zone.
        AppLogger.d(
            TAG,
            "[LabelDetailTrace] metadata deviceId=${labelBean.deviceId} recordId=${labelBean.id} " +
                "guid=${labelBean.deviceGuid} dataPoint=${labelBean.dataPoint} " +
                "firstRecordTime=${labelBean.firstRecordTime} lastRecordTime=${labelBean.lastRecordTime} " +
                "firstRecordTimestamp=${labelBean.firstRecordTimestamp} " +
                "lastRecordTimestamp=${labelBean.lastRecordTimestamp} " +
                "firstRecordDate=${labelBean.firstRecordDate} lastRecordDate=${labelBean.lastRecordDate} " +
                "lastUploadTime=${labelBean.lastUploadTime} labelTimeZone=${labelBean.timeZone} " +
                "phoneTimeZone=${TimeZone.getDefault().id}"
        )

        // 基本信息
        mBinding.tvDeviceName.text = labelBean.deviceName
        mBinding.tvDeviceId.text = labelBean.deviceGuid
        mBinding.tvDeviceModel.text = labelBean.deviceTypeName

        // 汇总统计
        mBinding.tvDataCount.text =
            "${labelBean.dataPoint ?: 0}\n${getString(R.string.eliwatch_label_data_count_title)}"
        // The prefix span keeps the default style and the upload time is coloured with
        // color_title. A null upload time leaves only the prefix.
        mBinding.tvLastUploadTime.textFromSpanBean(
            TAG,
            listOf(
                SpanBean(
                    getString(
                        R.string.eliwatch_field_label,
                        getString(R.string.eliwatch_label_last_upload_time_prefix),
                    )
                ),
                SpanBean(labelBean.lastUploadTime ?: "", getColorRes(R.color.color_title)),
            )
        )

        // Shows a dash placeholder when no reader name is known.
        mBinding.tvLastReader.text = labelBean.lastReaderDeviceName ?: "--"

        /** 图表时间轴约束在 [LabelDetailViewModel.recordTimeBounds] 内（见 [LabelDetailViewModel.constrainRecordTime]） */
        if (viewModel.currentRange == null) {
            // Either side of the bounds may be null. The pickers below receive them as they are.
            val bounds = viewModel.recordTimeBounds // Pair<ValidStart, ValidEnd>
            // The end is chosen from the upper bound if present, else the parsed lastRecordTime,
            // else the current time. The result is then passed through constrainRecordTime.
            val defaultEnd = viewModel.constrainRecordTime(
                bounds.second
                    ?: labelBean.lastRecordTime?.let { strToMillis(it, "yyyy-MM-dd HH:mm:ss") }
                    ?: System.currentTimeMillis()
            )
            // The start is one hour before the end and is also constrained. For an end of 10:00:00
            // and a lower bound of 09:30:00, the window can be shorter than an hour if the bound
            // is applied.
            val defaultStart = viewModel.constrainRecordTime(defaultEnd - 1 * 60 * 60 * 1000L)
            // This runs only when currentRange is null, so a view model kept across a
            // configuration change keeps the user's chosen range.
            viewModel.setTimeRange(defaultStart, defaultEnd, false)
        }
    }

    private fun initView() {
        mBinding.navBar.setTitleString(getString(R.string.eliwatch_tab_label_details))
        mBinding.navBar.setLeftClickListener { finish() }

        // List order defines the pager pages. The tab titles come from the same list, so titles
        // and pages stay aligned. Each page is created by reflection through the class's
        // no-argument constructor.
        val tabList = listOf(
            Pair(getString(R.string.logger_data_graph), LabelGraphFragment::class.java),
            Pair(getString(R.string.chartdata), LabelDataFragment::class.java),
        )

        // 初始化选项卡(ViewPager <--> TabLayout)
        mBinding.viewPager.simplePagerAdapter(
            supportFragmentManager,
            lifecycle,
            tabList
        ) { _, item ->
            (item.second as Class<*>).getDeclaredConstructor().newInstance() as Fragment
        }
        // 禁止滑动切换
        mBinding.viewPager.isUserInputEnabled = false
        // Swiping is disabled, so only tab taps change the page.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            tab.text = tabList[position].first
        }.attach()

        // 选择开始时间
        mBinding.textImgStart.onClick {
            // Bounds are read at click time, so the picker limits follow the view model's current
            // state.
            val (validStartTime,validEndTime) = viewModel.recordTimeBounds
            PickerUtils.onLabelDetailDateTimePicker(
                this,
                mBinding.textImgStart,
                validStartTime,
                validEndTime
            ) { dateStr ->
                onStartPicked(dateStr)
            }
        }
        // 选择结束时间
        mBinding.textImgEnd.onClick {
            val (validStartTime,validEndTime) = viewModel.recordTimeBounds
            PickerUtils.onLabelDetailDateTimePicker(
                this,
                mBinding.textImgEnd,
                validStartTime,
                validEndTime
            ) { dateStr ->
                onEndPicked(dateStr)
            }
        }

        // The collection restarts each time the activity reaches STARTED and is cancelled below
        // it. Only Success updates the labels, and a null side leaves its label unchanged.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.timeRangeFlow.collect { status ->
                    if (status is Status.Success) {
                        status.data.first?.let { start ->
                            mBinding.textImgStart.text =
                                millisToStr(start, "yyyy-MM-dd HH:mm:ss")
                        }
                        status.data.second?.let { end ->
                            mBinding.textImgEnd.text =
                                millisToStr(end, "yyyy-MM-dd HH:mm:ss")
                        }
                    }
                }
            }
        }
    }

    /**
     * A pick is dropped silently if parsing fails, no range exists yet, or the start is after the
     * end. Equal times are accepted, for example start 09:00:00 with end 09:00:00.
     */
    private fun onStartPicked(dateStr: String) {
        val start = strToMillis(dateStr, "yyyy-MM-dd HH:mm:ss") ?: return
        val end = viewModel.currentRange?.second ?: return
        if (end < start) return
        // The label is set right away. The flow collector may then write the same value again.
        mBinding.textImgStart.text = millisToStr(start, "yyyy-MM-dd HH:mm:ss")
        viewModel.setTimeRange(start, end)
    }

    /**
     * Mirrors onStartPicked, keeping the current start and rejecting an end earlier than it.
     */
    private fun onEndPicked(dateStr: String) {
        val end = strToMillis(dateStr, "yyyy-MM-dd HH:mm:ss") ?: return
        val start = viewModel.currentRange?.first ?: return
        if (start > end) return
        mBinding.textImgEnd.text = millisToStr(end, "yyyy-MM-dd HH:mm:ss")
        viewModel.setTimeRange(start, end)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider returns the same view model instance when the activity is recreated.
        viewModel = ViewModelProvider(this).get(LabelDetailViewModel::class.java)

        @Suppress("DEPRECATION")
        val data = intent.getSerializableExtra("labelBean") as? LabelListResponse.Item
        viewModel.labelBean = data

        // initView starts the range collector before initData seeds the default range.
        initView()
        initData()
    }
}
