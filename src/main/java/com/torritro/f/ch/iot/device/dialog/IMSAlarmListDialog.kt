/*
 * Shows a bottom dialog listing alarm fault details, one row per AlarmDetailData. show builds the
 * dialog, registers a layout block that caps its height and a shown block that fills in the title,
 * list and close button, then hands it to the FragmentManager. Work on mBinding happens inside the
 * shown block, once the views exist. The nested adapter inflates one row binding per item, and its
 * holder formats each item into four text views.
 */
package com.torritro.f.ch.iot.device.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager
import com.torritro.f.ch.R
import com.torritro.f.ch.databinding.DialogImsAlarmListBinding
import com.torritro.f.ch.databinding.ItemDialogImsAlarmListBinding
import com.torritro.f.ch.iot.device.model.AlarmDetailData
import com.torritro.f.ch.kotlin.base.dialog.BaseDialog
import com.torritro.f.ch.kotlin.base.dialog.MvvmDialogV2Mode
import com.torritro.f.ch.kotlin.recyclerview.BindRcvAdapter
import com.torritro.f.ch.kotlin.recyclerview.BindViewHolder
import com.torritro.f.ch.kotlin.utils.addDividingWithLinearLayoutManager
import com.torritro.f.ch.kotlin.utils.getColorRes
import com.torritro.f.ch.kotlin.utils.getDp
import com.torritro.f.ch.kotlin.utils.onClick
import kotlin.math.min

class IMSAlarmListDialog : BaseDialog<DialogImsAlarmListBinding>(MvvmDialogV2Mode.Bottom) {

    companion object {

        fun show(manager: FragmentManager, title: String?, items: List<AlarmDetailData>, limitHeight: Int? = null): IMSAlarmListDialog {
            val dialog = IMSAlarmListDialog()
            // The height is the smaller of getDp(limitHeight, or 720 when null) and 85% of the
            // screen. On a 2000 px tall screen the second bound is 1700 px.
            dialog.setOnDialogViewLayoutParamBlock { contentView, newLp ->
                newLp.gravity = Gravity.BOTTOM
                // at most 85% of the screen height
                newLp.height = min(getDp(limitHeight ?: 720), (contentView.resources.displayMetrics.heightPixels * 0.85f).toInt())
            }

            // The block receives the base dialog type, hence the cast. Turning off isCancelable
            // stops back presses and outside taps from closing it, and ivClose dismisses it
            // instead.
            dialog.setOnShownBlock {
                val shown = it as IMSAlarmListDialog
                shown.isCancelable = false
                shown.mBinding.tvTitle.text = title ?: shown.getString(R.string.fault_diagnosis_dialog_title)
                val adapter = AlarmListAdapter().apply {
                    // toList copies the caller's list, so later changes to items don't reach the
                    // adapter.
                    submitList(items.toList(), true)
                }

                shown.mBinding.rcvList.apply {
                    addDividingWithLinearLayoutManager(getDp(1), getColorRes(R.color.color_des))
                }
                shown.mBinding.rcvList.adapter = adapter

                shown.mBinding.ivClose.onClick(null) {
                    shown.dismiss()
                }
            }

            // The dialog is returned so the caller can keep a handle and dismiss it later.
            dialog.show(manager, "IMSAlarmListDialog")
            return dialog
        }
    }

    class AlarmListAdapter : BindRcvAdapter<AlarmDetailData, AlarmListAdapter.AlarmListHolder>() {

        class AlarmListHolder(binding: ItemDialogImsAlarmListBinding) :
            BindViewHolder<AlarmDetailData, ItemDialogImsAlarmListBinding>(binding) {
            override fun bindData(bean: AlarmDetailData) {
                super.bindData(bean)
                with(binding) {
                    tvTitle.text = root.context.getString(R.string.fault_diagnosis_item_title, bean.ruleName, bean.faultCode)
                    // This gets the same two values as the title but in reverse order, with
                    // faultCode first.
                    tvCode.text = root.context.getString(R.string.fault_diagnosis_code, bean.faultCode, bean.ruleName)
                    tvInterpretation.text = root.context.getString(R.string.fault_diagnosis_description, bean.faultInterpretation)
                    val suggestions = bean.handleSuggestions
                    // A null suggestion leaves the text empty. Text without "<" is shown as-is, so
                    // entities like &amp; stay undecoded.
                    tvSuggestion.text = if (suggestions != null && suggestions.contains("<")) {
                        // suggestions containing markup are rendered as HTML
                        HtmlCompat.fromHtml(suggestions, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    } else suggestions
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmListHolder {
            // Passing parent with attachToRoot false gives the row its layout params and leaves
            // adding it to the RecyclerView.
            return AlarmListHolder(ItemDialogImsAlarmListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }
}
