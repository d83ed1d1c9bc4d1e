/*
 * Shows a filter screen that arrives with the current filter in its intent extras, lets the user
 * change the start time, the over-limit state and the reader, and returns the result to the
 * caller. onCreate reads the extras before initView, so the controls show the values passed in;
 * initData then adjusts the layout for type 1. The reader list comes from the network at startup,
 * and again on tap if it is still empty. OK sends all three values back under the same extra keys
 * that were read on entry.
 */
package com.torritro.f.ch.eliWatch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.google.gson.reflect.TypeToken
import com.torritro.f.ch.R
import com.torritro.f.ch.app.APIAction
import com.torritro.f.ch.bleLogger.utils.PickerUtils
import com.torritro.f.ch.databinding.ActivityEliwatchFilterBinding
import com.torritro.f.ch.kotlin.base.MvvmBindingActivity
import com.torritro.f.ch.kotlin.base.dialog.CheckListDialog
import com.torritro.f.ch.kotlin.utils.getGson
import com.torritro.f.ch.kotlin.utils.gone
import com.torritro.f.ch.kotlin.utils.millisToStr
import com.torritro.f.ch.kotlin.utils.onClick
import com.torritro.f.ch.network.newModel.UserReaderResponse
import com.torritro.f.ch.network.okhttp.BaseCallback
import com.squareup.okhttp.Request
import com.squareup.okhttp.Response

class EliwatchFilterActivity : MvvmBindingActivity<ActivityEliwatchFilterBinding>() {
    /**
     * Defaults to 0 when the extra is missing. Only type 1 changes the screen: it relabels the
     * time row and hides the reader row.
     */
    private val type by lazy { intent.getIntExtra(EXTRA_TYPE, 0) }

    private var startRecordTime: String? = null
    /**
     * -1 means all, 0 means not over the limit and 1 means over it, matching the radio mapping
     * below.
     */
    private var overLimitState = -1
    /**
     * Null stands for no reader. The intent carries this as -1.
     */
    private var selectedReaderId: Int? = null
    /**
     * The intent passes only the id, so the name is filled in after the reader list loads (see
     * onCreate).
     */
    private var selectedReaderName: String? = null
    private var readerList: List<UserReaderResponse.UserReader> = emptyList()

    private fun initData() {
        if (type == 1) {
            mBinding.tvStartTimeTitle.text = getString(R.string.eliwatch_label_last_scan_time_prefix)
            mBinding.llReaderList.gone()
        }
    }

    private fun initView() {
        mBinding.navBar.setTitleString(getString(R.string.eliwatch_filter))
        mBinding.navBar.setLeftClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        // 回显当前筛选条件
        startRecordTime?.let { mBinding.tvStartTime.text = it }
        selectedReaderName?.let { mBinding.tvReader.text = it }
        mBinding.navBar.setLeftClickListener { finish() }
        when (overLimitState) {
            0 -> mBinding.rbNo.isChecked = true
            1 -> mBinding.rbYes.isChecked = true
            else -> mBinding.rbAll.isChecked = true
        }

        mBinding.flStartTime.onClick {
            val textView = TextView(this)
            // The picker starts from the chosen time or, when none is set, from the current time
            // formatted as yyyy-MM-dd HH:mm:ss.
            textView.text = startRecordTime ?: millisToStr(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            PickerUtils.onDateTimePicker(this, textView) {
                startRecordTime = it
                mBinding.tvStartTime.text = it
            }
        }

        mBinding.rgState.setOnCheckedChangeListener { _, checkedId ->
            val overLimit = when (checkedId) {
                mBinding.rbYes.id -> 1
                mBinding.rbNo.id -> 0
                else -> -1
            }
            // Any id other than rbYes or rbNo, including rbAll, maps to -1.
            overLimitState = overLimit
        }

        mBinding.flReader.onClick {
            // An empty list means the startup load failed or returned nothing, so it is retried
            // first. The picker opens either way, because the callback runs on every outcome.
            if (readerList.isEmpty()) {
                loadReaders {
                    showReaderPicker()
                }
            } else {
                showReaderPicker()
            }
        }

        mBinding.tvCancel.onClick {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        mBinding.tvOk.onClick {
            val data = Intent().apply {
                putExtra(EXTRA_START_RECORD_TIME, startRecordTime)
                putExtra(EXTRA_OVER_LIMIT_STATE, overLimitState)
                // A missing reader is sent as -1, which onCreate decodes back to null.
                putExtra(EXTRA_READER_ID, selectedReaderId ?: -1)
            }
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    /**
     * Every outcome calls after: success, a non-zero code, an error or a failure. readerList is
     * replaced only when code is 0, and null data becomes an empty list.
     */
    private fun loadReaders(after: (() -> Unit)? = null) {
        paramsMap.clear()
        APIAction.getTempUserReaderList(mContext, mOkHttpHelper, paramsMap, object : BaseCallback<String>() {
            override fun onRequestBefore() {
            }

            override fun onSuccess(response: Response, result: String) {
                val resp: UserReaderResponse =
                    getGson().fromJson(result, object : TypeToken<UserReaderResponse>() {}.type)
                if (resp.code != 0) {
                    after?.invoke()
                    return
                }
                readerList = resp.data.orEmpty()
                after?.invoke()
            }

            override fun onError(response: Response, code: Int, e: Exception) {
                after?.invoke()
            }

            override fun onFailure(request: Request, e: Exception) {
                after?.invoke()
            }
        })
    }

    private fun showReaderPicker() {
        val names = ArrayList<String>(readerList.size)
        readerList.forEach { names.add(it.deviceName) }
        CheckListDialog.show(
            supportFragmentManager,
            getString(R.string.eliwatch_select_reader),
            names,
            selectedReaderName,
            null,
            true,
            null,
            null
        ) { selectedName ->
            val idx = names.indexOf(selectedName)
            if (idx in readerList.indices) {
                val r = readerList[idx]
                selectedReaderId = r.id
                selectedReaderName = r.deviceName
                mBinding.tvReader.text = selectedReaderName
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startRecordTime = intent.getStringExtra(EXTRA_START_RECORD_TIME)
        overLimitState = intent.getIntExtra(EXTRA_OVER_LIMIT_STATE, -1)
        // For example, an extra of 7 becomes 7, while -1 or a missing extra becomes null.
        selectedReaderId = intent.getIntExtra(EXTRA_READER_ID, -1).takeIf { it != -1 }
        initView()
        initData()
        // 启动时预加载阅读器列表
        loadReaders {
            // The id is resolved to a name only if the user has not already picked a reader while
            // the load was in progress.
            if (selectedReaderName == null) {
                readerList.firstOrNull { it.id == selectedReaderId }?.let {
                    selectedReaderName = it.deviceName
                    mBinding.tvReader.text = it.deviceName
                }
            }
        }
    }

    companion object {
        /**
         * These keys carry the filter both ways: they are read from the launching intent and
         * written to the result intent.
         */
        const val EXTRA_TYPE = "extra_type"
        const val EXTRA_START_RECORD_TIME = "extra_start_record_time"
        const val EXTRA_OVER_LIMIT_STATE = "extra_over_limit_state"
        const val EXTRA_READER_ID = "extra_reader_id"
    }
}
