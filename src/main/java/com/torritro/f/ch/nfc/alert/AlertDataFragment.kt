/*
 * Lists the records held in NFCTagNotify. dataList is read once, when the fragment instance is
 * created, so later changes to NFCTagNotify.recordDataList do not reach this instance. If the list
 * is null or empty, only the no-data hint is shown and the adapter gets nothing.
 */
package com.torritro.f.ch.nfc.alert

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torritro.f.ch.databinding.FragmentAlertDataBinding
import com.torritro.f.ch.kotlin.base.MvvmBindingFragment
import com.torritro.f.ch.nfc.alert.recyclerView.AlertDataAdapter

/**
 * 以列表展示数据
 */
class AlertDataFragment : MvvmBindingFragment<FragmentAlertDataBinding>() {
    private val mAdapter: AlertDataAdapter by lazy {
        AlertDataAdapter()
    }

    /**
     * 原始数据
     */
    private val dataList = NFCTagNotify.recordDataList

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager and adapter are attached before the empty check, so the list view is
        // set up even when it stays hidden.
        mBinding.rcvLoggerData.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rcvLoggerData.adapter = mAdapter
        // 没有数据时只显示提示
        if (dataList.isNullOrEmpty()) {
            mBinding.tvNoData.visibility = View.VISIBLE
            mBinding.llData.visibility = View.GONE
        } else {
            mBinding.tvNoData.visibility = View.GONE
            mBinding.llData.visibility = View.VISIBLE
            mAdapter.submitList(dataList, true)
        }
    }
}
