/*
 * Shows a paged list of label records from a view model shared with the host activity, and offers
 * export to Excel or PDF. Pull-to-refresh reloads, while load-more first advances the page; both
 * report back through the view model's list state, which ends the refresh and load-more indicators
 * and decides whether more pages can load. A successful time-range state triggers a fresh reload,
 * and export progress drives a loading overlay and then a dialog leading to the download center.
 * All three states are collected only while the view is at least started.
 */
package com.torritro.f.ch.eliWatch.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.torritro.f.ch.R
import com.torritro.f.ch.databinding.FragmentEliwatchDataListBinding
import com.torritro.f.ch.eliWatch.adapter.LabelDataAdapter
import com.torritro.f.ch.eliWatch.viewmodel.LabelDetailViewModel
import com.torritro.f.ch.eliWatch.viewmodel.Status
import com.torritro.f.ch.iot.main.DownloadCenterActivity
import com.torritro.f.ch.kotlin.base.MvvmBindingFragment
import com.torritro.f.ch.kotlin.utils.onClick
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider

/**
 * 原始数据列表
 */
class LabelDataFragment :
    MvvmBindingFragment<FragmentEliwatchDataListBinding>() {

    private val mAdapter = LabelDataAdapter()
    private lateinit var viewModel: LabelDetailViewModel


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Taking the view model from requireActivity() shares it with the activity, so time-range
        // changes made outside this fragment reach timeRangeFlow here.
        viewModel = ViewModelProvider(requireActivity())[LabelDetailViewModel::class.java]


        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@LabelDataFragment.context)
            adapter = mAdapter
        }

        val dp = resources.displayMetrics
        // The header is made wider than the screen by multiplying before dividing, since 9 / 7
        // alone would truncate to 1; a 1080-pixel display gives 1080 * 9 / 7 = 1388 pixels.
        mBinding.layoutHeader.root.layoutParams.width = dp.widthPixels * 9 / 7



        // Refresh / load more only when the list is scrolled to its top / bottom edge
        mBinding.refreshLayout.setScrollBoundaryDecider(object : ScrollBoundaryDecider {
                    // canScrollVertically(-1) is false only when the list is at its top, so a pull
                    // there starts a refresh instead of scrolling the list.
                    override fun canRefresh(host: View): Boolean {
                        return !mBinding.recyclerView.canScrollVertically(-1)
                    }

                    // Likewise, load-more is allowed only once the list cannot scroll further
                    // down.
                    override fun canLoadMore(host: View): Boolean {
                        return !mBinding.recyclerView.canScrollVertically(1)
                    }
                })


        mBinding.refreshLayout.setOnRefreshListener {
            // The last argument is true here, while load-more passes false after nextPage() has
            // advanced the page.
            viewModel.loadData(mContext,mOkHttpHelper,true)
        }

        mBinding.refreshLayout.setOnLoadMoreListener {
            if (viewModel.hasNextPage()) {
                viewModel.nextPage()
                viewModel.loadData(mContext,mOkHttpHelper,false)
            } else {
                // With no page left, the footer is closed as having no more data after a fixed
                // two-second delay rather than at once.
                lifecycleScope.launch {
                    delay(2000)
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }

        }

        mBinding.btnExport.onClick {
            MaterialDialog.Builder(requireActivity())
                .title(R.string.dialog_export_type)
                .itemsGravity(GravityEnum.CENTER)
                .items(
                    getString(R.string.eliwatch_export_excel),
                    getString(R.string.eliwatch_export_pdf),
                    getString(R.string.eliwatch_cancel),
                )
                .buttonsGravity(GravityEnum.CENTER)
                .itemsColorRes(R.color.colorPrimary)
                .itemsCallback { dialog, itemView, which, _ ->
                    when (which) {
                        // The index follows the item order: 0 is Excel and 1 is PDF, while 2
                        // (cancel) matches no branch and starts nothing.
                        0 -> {
                            viewModel.exportExcel(mContext, mOkHttpHelper)
                        }

                        1 -> {
                            viewModel.exportPdf(mContext, mOkHttpHelper)
                        }
                    }

                }
                .show()

        }



        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the three collectors when the view falls below STARTED and
            // relaunches them when it returns, so the UI is not updated while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.timeRangeFlow.collect {
                        when (it) {
                            is Status.Idle -> {

                            }

                            is Status.Success -> {
                                // Each Success from the time range reloads the list; Idle and
                                // every other state are ignored.
                                viewModel.loadData(mContext, mOkHttpHelper, true)
                            }

                            else -> {

                            }
                        }
                    }
                }



                launch {
                    viewModel.dataListState.collect { status ->
                        when (status) {
                            is Status.Idle -> {

                            }

                            is Status.Loading -> {
                                // Loading empties the list first, so old rows are not shown while
                                // a request runs.
                                mAdapter.submitList(listOf(), true)
                            }

                            is Status.Success -> {
                                // Both indicators are finished because the state does not record
                                // whether a refresh or a load-more started the request.
                                mBinding.refreshLayout.finishRefresh()
                                mBinding.refreshLayout.finishLoadMore()
                                mAdapter.submitList(status.data, true)
                                // After each load, the footer is reset or marked as having no more
                                // data according to hasNextPage().
                                if (viewModel.hasNextPage()) {
                                    mBinding.refreshLayout.resetNoMoreData()
                                } else {
                                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                                }
                            }

                            is Status.Error -> {
                                // Passing false ends the refresh and load-more as failed instead
                                // of successful.
                                mBinding.refreshLayout.finishRefresh(false)
                                mBinding.refreshLayout.finishLoadMore(false)
                                Toast.makeText(mContext, status.errorMgs, Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }
                    }
                }

                launch {
                    viewModel.exportState.collect { status ->
                        when (status) {
                            is Status.Idle -> {

                            }

                            is Status.Loading -> {
                                addLoad()
                            }

                            is Status.Success -> {
                                removeLoad()

                                goDownLoadCenter()
                                // After an export succeeds or fails, its state is returned to
                                // Idle, which this collector ignores.
                                viewModel.resetExportState()
                            }

                            is Status.Error -> {
                                removeLoad()
                                Toast.makeText(mContext, status.errorMgs, Toast.LENGTH_SHORT).show()
                                viewModel.resetExportState()
                            }

                        }
                    }
                }


            }
        }

    }

    /**
     * Opens a cancelable dialog whose positive button starts DownloadCenterActivity; dismissing it
     * opens nothing.
     */
    private fun goDownLoadCenter() {
        MaterialDialog.Builder(mContext)
            .title(R.string.dialog_title_request_success)
            .content(R.string.dialog_content_go_download_center)
            .positiveText(R.string.go_view)
            .onPositive { _, _ ->
                startActivity(Intent(activity, DownloadCenterActivity::class.java))
            }
            .cancelable(true)
            .show()
    }

}
