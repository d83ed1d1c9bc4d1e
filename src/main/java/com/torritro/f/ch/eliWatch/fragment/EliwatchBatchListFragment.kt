/*
 * Shows one batch's records in a list, optionally filtered by whether they exceed a limit, and
 * lets the user delete the selected records or move them into another batch. onViewCreated reads
 * the data from the fragment arguments, then sets up the list, fills it and starts collecting
 * view-model flows, in that order. The view model is scoped to the host activity, so edit mode,
 * merge state and delete state are shared with it. A successful merge or delete finishes the host
 * activity, while an error removes the loading indicator and shows a toast.
 */
package com.torritro.f.ch.eliWatch.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torritro.f.ch.R
import com.torritro.f.ch.bean.EliwatchReaderDetailBean
import com.torritro.f.ch.databinding.FragmentEliwatchBatchListBinding
import com.torritro.f.ch.eliWatch.adapter.EliwatchBatchRecordAdapter
import com.torritro.f.ch.eliWatch.bean.BatchInfo
import com.torritro.f.ch.eliWatch.viewmodel.EliwatchBatchDetailViewModel
import com.torritro.f.ch.eliWatch.viewmodel.Status
import com.torritro.f.ch.kotlin.base.MvvmBindingFragment
import com.torritro.f.ch.kotlin.base.dialog.CenterDialog
import com.torritro.f.ch.kotlin.utils.addDividingWithLinearLayoutManager
import com.torritro.f.ch.kotlin.utils.getColorRes
import com.torritro.f.ch.kotlin.utils.getDp
import com.torritro.f.ch.kotlin.utils.onClick
import com.torritro.f.ch.kotlin.utils.showAtView
import com.torritro.f.ch.view.activity.base.BaseActivity
import kotlinx.coroutines.launch

class EliwatchBatchListFragment : MvvmBindingFragment<FragmentEliwatchBatchListBinding>() {

    /**
     * Fetched from the activity's ViewModelProvider in onViewCreated; being lateinit, any access
     * before that throws.
     */
    lateinit var viewModel: EliwatchBatchDetailViewModel

    /**
     * Source of the displayed records; when it is null, the list is empty.
     */
    private var batchesBean: EliwatchReaderDetailBean.DataBean.BatchesBean? = null

    /** 其他批次列表（用于移动弹窗展示）*/
    private var otherBatches: ArrayList<BatchInfo>? = null

    /** 筛选类型：-1=不筛选, 0=合格, 1=超标 */
    private var type = -1

    /**
     * Holds both the edit-mode flag and the current selection that the delete and move buttons
     * read.
     */
    val adapter = EliwatchBatchRecordAdapter()

    private fun initData() {
        val allRecords = batchesBean?.records ?: emptyList()
        // A null overLimitCount counts as 0. For counts 0, 3 and null, type 0 keeps 0 and null,
        // and type 1 keeps only 3. Any other type shows every record.
        val filtered = when (type) {
            0 -> allRecords.filter { (it.overLimitCount ?: 0) == 0 }
            1 -> allRecords.filter { (it.overLimitCount ?: 0) > 0 }
            else -> allRecords
        }
        adapter.submitList(filtered, true)
    }

    private fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = adapter
        // Adds 10 dp of transparent spacing between rows.
        mBinding.recyclerView.addDividingWithLinearLayoutManager(
            getDp(10),
            getColorRes(R.color.transparent)
        )

        // 删除按钮
        mBinding.tvDelete.onClick {
            // The selection is read at click time. With nothing selected, only a toast is shown.
            val ids = adapter.getSelectedIds()
            if (ids.isEmpty()) {
                Toast.makeText(context, getString(R.string.eliwatch_not_select_option), Toast.LENGTH_SHORT).show()
                return@onClick
            }
            // Deletion runs only from the dialog's confirm callback, using the ids captured when
            // the button was clicked.
            CenterDialog.show(childFragmentManager, getString(R.string.eliwatch_confirm_to_delete), null, null, true, null) {
                viewModel.deleteRecords(requireContext(), mOkHttpHelper, ids)
            }
        }

        // 移动按钮
        mBinding.tvMove.onClick {
            val ids = adapter.getSelectedIds()
            if (ids.isEmpty()) {
                Toast.makeText(context, getString(R.string.eliwatch_not_select_option), Toast.LENGTH_SHORT).show()
                return@onClick
            }
            val batches = otherBatches
            // Moving needs both a selection and at least one other batch. Because the selection is
            // checked first, its message appears when both are missing.
            if (batches.isNullOrEmpty()) {
                Toast.makeText(context, getString(R.string.eliwatch_not_other_batch), Toast.LENGTH_SHORT).show()
                return@onClick
            }
            showBatchListPopup(mBinding.tvMove, batches, ids)
        }
    }

    private fun observeViewModel() {
        // 编辑模式切换
        lifecycleScope.launch {
            viewModel.isEditMode.collect { isEdit ->
                adapter.isEditMode = isEdit
                mBinding.llBottomBar.visibility = if (isEdit) View.VISIBLE else View.GONE
                // Leaving edit mode clears the selection, so the next edit session starts with
                // nothing selected.
                if (!isEdit) adapter.clearSelection()
            }
        }
        // 合并状态
        lifecycleScope.launch {
            // Loading shows the activity's indicator. Success finishes the activity without
            // removing it first. Error and any other state remove the indicator, and an Error with
            // a null message falls back to a generic failure text.
            viewModel.mergeState.collect { state ->
                val activity = getActivity() as? BaseActivity
                when (state) {
                    is Status.Loading -> activity?.addLoad()
                    is Status.Success<*> -> {
                        activity?.finish()
                    }
                    is Status.Error -> {
                        activity?.removeLoad()
                        Toast.makeText(context, state.errorMgs ?: getString(R.string.eliwatch_operation_failed_retry), Toast.LENGTH_SHORT).show()
                    }
                    else -> activity?.removeLoad()
                }
            }
        }
        // 删除状态
        lifecycleScope.launch {
            // Handled in the same way as the merge state, so a successful delete also closes the
            // host activity.
            viewModel.deleteState.collect { state ->
                val activity = getActivity() as? BaseActivity
                when (state) {
                    is Status.Loading -> activity?.addLoad()
                    is Status.Success<*> -> {
                        activity?.finish()
                    }
                    is Status.Error -> {
                        activity?.removeLoad()
                        Toast.makeText(context, state.errorMgs ?: getString(R.string.eliwatch_operation_failed_retry), Toast.LENGTH_SHORT).show()
                    }
                    else -> activity?.removeLoad()
                }
            }
        }
    }

    /**
     * 移动弹窗：展示其他批次列表，点击后合并记录到目标批次
     * @param anchorView 按钮视图，用于定位弹窗
     * @param batches    可选目标批次列表
     * @param selectedIds 待移动的记录 ID 列表
     */
    private fun showBatchListPopup(anchorView: View, batches: List<BatchInfo>, selectedIds: List<Int>) {
        val listView = ListView(requireContext())
        // The rows use the same order as batches, so a clicked position indexes straight back into
        // it. Each row shows the batch's order value as text.
        val names = batches.map { it.order.toString() }
        listView.adapter = ArrayAdapter(requireContext(), R.layout.item_string_list, R.id.tvStr, names)
        listView.layoutParams = ViewGroup.LayoutParams(getDp(100), getDp(400))
        // The popup is 100 by 400 dp, takes focus and is dismissed by a touch outside it.
        val autoPW = PopupWindow(listView, getDp(100), getDp(400), true).apply {
            isOutsideTouchable = true
            elevation = 10f
        }

        listView.setOnItemClickListener { _, _, pos, _ ->
            val targetNo = batches[pos].batchNo
            // A batch with no batchNo starts no merge, but the popup is still dismissed.
            if (targetNo != null) {
                viewModel.mergeRecords(requireContext(), mOkHttpHelper, targetNo, selectedIds)
            }
            autoPW.dismiss()
        }

        autoPW.showAtView(anchorView, requireActivity(), false, 0, 0, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[EliwatchBatchDetailViewModel::class.java]
        // 从 arguments 获取数据：batchesBean 传递记录，otherBatches 传递其他批次列表，type 传递筛选类型
        batchesBean = arguments?.getSerializable("batchesBean") as? EliwatchReaderDetailBean.DataBean.BatchesBean
        otherBatches = arguments?.getParcelableArrayList("otherBatches")
        // A missing "type" argument gives -1, which means no filtering.
        type = arguments?.getInt("type", -1) ?: -1
        // The adapter is attached before initData submits the filtered list.
        initView()
        initData()
        observeViewModel()
    }
}
