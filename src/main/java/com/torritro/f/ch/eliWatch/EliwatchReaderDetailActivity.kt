/*
 * Shows one reader device's details and its batch list, and lets the user edit the device name and
 * location. onCreate runs initView before initData, because the uiState collector started in
 * initData writes into batchAdapter, which initView creates. Every onResume asks the view model
 * for fresh details, and each emission on uiState redraws the labels and the batch list. dataBean
 * holds the latest loaded detail and is shared by the collector, the batch-click handler, the edit
 * button and the edit dialog's callback, which patches it after a successful update.
 */
package com.torritro.f.ch.eliWatch

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torritro.f.ch.R
import com.torritro.f.ch.bean.EliwatchReaderDetailBean
import com.torritro.f.ch.databinding.ActivityEliwatchReaderDetailLayoutBinding
import com.torritro.f.ch.eliWatch.adapter.BatchListAdapter
import com.torritro.f.ch.eliWatch.bean.BatchInfo
import com.torritro.f.ch.eliWatch.viewmodel.EliWatchReaderDetailViewModel
import com.torritro.f.ch.kotlin.base.MvvmBindingActivity
import com.torritro.f.ch.kotlin.utils.ActivityResultHelper
import com.torritro.f.ch.kotlin.utils.SpanBean
import com.torritro.f.ch.kotlin.utils.activityForResult
import com.torritro.f.ch.kotlin.utils.addDividingWithLinearLayoutManager
import com.torritro.f.ch.kotlin.utils.getColorRes
import com.torritro.f.ch.kotlin.utils.getDp
import com.torritro.f.ch.kotlin.utils.onClick
import com.torritro.f.ch.kotlin.utils.textFromSpanBean
import kotlinx.coroutines.launch
import android.widget.Toast

/**
 * Eliwatch设备详情
 */
class EliwatchReaderDetailActivity :
    MvvmBindingActivity<ActivityEliwatchReaderDetailLayoutBinding>() {

    /**
     * Created in initView; the uiState collector calls submitList on it, so it must exist before
     * initData starts collecting.
     */
    private lateinit var batchAdapter: BatchListAdapter
    /**
     * Created as a field initializer, so it exists before onCreate; it is handed to the edit
     * dialog.
     */
    private val activityResult: ActivityResultHelper<Intent, ActivityResult>  = this.activityForResult()
    private var readerId = 0
    private lateinit var viewModel: EliWatchReaderDetailViewModel

    /**
     * Latest detail from uiState, or null before the first load; the edit button and batch clicks
     * read it.
     */
    private var dataBean: EliwatchReaderDetailBean.DataBean? = null

    private fun initData() {
        // Falls back to -1 when the extra is missing, and that -1 is still sent to getReaderDetail
        // on resume.
        readerId = intent.getIntExtra("readerId", -1)

        viewModel = ViewModelProvider(this)[EliWatchReaderDetailViewModel::class.java]

        lifecycleScope.launch {
            // Each emitted state drives the loading indicator, error toast and content together,
            // so one state can show an error and data at once.
            viewModel.uiState.collect { state ->
                // Loading state
                if (state.isLoading) {
                    addLoad()
                } else {
                    removeLoad()
                }

                // Error handling
                state.error?.let { error ->
                    Toast.makeText(this@EliwatchReaderDetailActivity, error, Toast.LENGTH_SHORT).show()
                    // Only checked when error is non-null, so a 401 code without an error message
                    // does not trigger relogin.
                    if (state.code == 401) {
                        relogin()
                    }
                }

                // Update UI with the latest data
                dataBean = state.data as EliwatchReaderDetailBean.DataBean?
                dataBean?.let { data ->
                    mBinding.apply {
                        data.let {
                            tvDeviceName.text=it.deviceName
                            tvGuid.text=getString(R.string.eliwatch_field_label, getString(R.string.eliwatch_guid_label))
                            tvGuidValue.text=it.deviceGuid?:""
                            deviceTypeTextView.textFromSpanBean(TAG, listOf(SpanBean(getString(R.string.eliwatch_field_label, getString(R.string.eliwatch_device_type_label))), SpanBean(it.deviceTypeName?:"",textColor = getColorRes(R.color.color_title))))
                            addressTextView.textFromSpanBean(TAG, listOf(SpanBean(getString(R.string.eliwatch_field_label, getString(R.string.eliwatch_device_address_label))), SpanBean(it.address?:"",textColor = getColorRes(R.color.color_title))))

                            // 0 means offline and any other value counts as running, e.g. 1 gives
                            // the running text.
                            val runStatus=if(it.onLineOffLine==0){
                                getString(R.string.offline)
                            }else{
                                getString(R.string.eliwatch_status_running)
                            }

                            // Same test as runStatus: offline stays in the title color and running
                            // turns green.
                            val color=if(it.onLineOffLine==0){
                                getColorRes(R.color.color_title)
                            }else{
                                getColorRes(R.color.green)
                            }

                            runStatusTextView.textFromSpanBean(TAG, listOf(SpanBean(getString(R.string.eliwatch_field_label, getString(R.string.eliwatch_operation_status_label))), SpanBean(runStatus,textColor = color)))
                            scanTimeTextView.textFromSpanBean(TAG, listOf(SpanBean(getString(R.string.eliwatch_field_label, getString(R.string.eliwatch_last_scan_time_label))), SpanBean(it.lastScanningTime?:"",textColor = getColorRes(R.color.color_title))))
                            // A missing power value shows "--" instead of a number.
                            socTextView.textFromSpanBean(TAG,listOf(SpanBean(getString(R.string.eliwatch_field_label, getString(R.string.eliwatch_battery_level_label))), SpanBean(it.devicePower?.toString() ?: "--",textColor = getColorRes(R.color.color_title))))

                            // A null batches list shows as an empty list.
                            batchAdapter.submitList(it.batches.orEmpty(),true)
                        }
                    }
                }
            }
        }

    }

    private fun initView() {
        mBinding.navBar.setTitleString(getString(R.string.eliwatch_device_detail_title))
        mBinding.navBar.setLeftClickListener {
            finish()
        }

        // For a tap on batch B among A, B and C, the intent carries B plus otherBatches [A, C];
        // batches with a null batchNo or the same batchNo as the tapped one are left out.
        batchAdapter=BatchListAdapter{ batchesBean->
            val intent=Intent(this, EliwatchBatchDetailActivity::class.java)
            intent.putExtra("batchesBean",batchesBean)
            val allBatches = ArrayList<BatchInfo>()
            dataBean?.batches?.forEach {
                if (it.batchNo != null && it.batchNo != batchesBean.batchNo) {
                    allBatches.add(BatchInfo(it.batchNo, it.order))
                }
            }
            intent.putParcelableArrayListExtra("otherBatches", allBatches)
            startActivity(intent)
        }

        mBinding.rcvBatch.apply {
            layoutManager = LinearLayoutManager(this@EliwatchReaderDetailActivity)
            adapter=batchAdapter
            addDividingWithLinearLayoutManager(getDp(1), getColorRes(R.color.divider_color))
        }

        // Nothing opens until the detail has loaded and it has a non-empty device name.
        mBinding.llEdit.onClick {
            dataBean?.let { bean ->
                if (!bean.deviceName.isNullOrEmpty()) {
                    val readerData = EliwatchReaderDialog.ReaderData(
                        deviceName = bean.deviceName,
                        addressStr = bean.address,
                        latitude = bean.lat,
                        longitude = bean.lon
                    )
                    showEditDialog(bean, readerData)
                }
            }
        }
    }

    /**
     * The callback receives the dialog and the edited values; bean supplies the ids the update
     * request needs.
     */
    private fun showEditDialog(bean: EliwatchReaderDetailBean.DataBean, readerData: EliwatchReaderDialog.ReaderData) {
        EliwatchReaderDialog.show(supportFragmentManager,activityResult, readerData) { dialog, data ->
            viewModel.updateReaderDetail(this, mOkHttpHelper, bean.id, bean.deviceId, data) { state ->
                // Loading state
                if (state.isLoading) {
                    addLoad()
                } else {
                    removeLoad()
                }
                // Runs on every state callback, including the loading one, so the dialog closes as
                // soon as any state is reported.
                dialog.dismiss()

                // Success - refresh UI
                if (state.data == true) {
                    // Runs only when the update reports true; failures leave the screen and
                    // dataBean unchanged.
                    lifecycleScope.launch {
                        mBinding.tvDeviceName.text = data.deviceName
                        mBinding.addressTextView.textFromSpanBean(
                            TAG,
                            listOf(
                                SpanBean(getString(R.string.eliwatch_field_label, getString(R.string.eliwatch_device_address_label))),
                                SpanBean(bean.address,textColor = getColorRes(R.color.color_title))
                            )
                        )

                        // Update local data
                        dataBean?.apply {
                            // Copies the edited values into the cached detail so a later edit
                            // dialog starts from them without a reload.
                            deviceName = data.deviceName
                            lon = data.longitude
                            lat = data.latitude
                            address = data.addressStr
                        }
                        // Redraws name and address from the patched dataBean, so the labels show
                        // the edited values.
                        mBinding.apply {
                            tvDeviceName.text=dataBean?.deviceName
                            addressTextView.textFromSpanBean(TAG, listOf(SpanBean(getString(R.string.eliwatch_field_label, getString(R.string.eliwatch_device_address_label))), SpanBean(dataBean?.address?:"",textColor = getColorRes(R.color.color_title))))
                        }
                    }

                }

                // Error handling
                state.error?.let { error ->
                    showToast(error)
                }
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    /**
     * Reloads on every resume, for example after returning from the batch detail screen; viewModel
     * is already set because onCreate runs initData first.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getReaderDetail(this,mOkHttpHelper,readerId)
    }
}
