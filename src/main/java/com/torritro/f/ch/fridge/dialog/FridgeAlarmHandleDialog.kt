/*
 * Shows a bottom-mode dialog that lists alarm rules under a title. show builds the dialog and
 * registers two callbacks. A layout-params block centers the dialog and optionally caps its
 * height. A shown block casts the dialog back to this type, then fills the title, the rule list
 * and the close button. The dialog is then shown on the given manager.
 */
package com.torritro.f.ch.fridge.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.torritro.f.ch.R
import com.torritro.f.ch.databinding.DialogFridgeAlarmRulesBinding
import com.torritro.f.ch.databinding.ItemFridgeAlarmRulesBinding
import com.torritro.f.ch.iot.device.model.AlarmRule
import com.torritro.f.ch.kotlin.base.dialog.BaseDialog
import com.torritro.f.ch.kotlin.base.dialog.MvvmDialogV2Mode
import com.torritro.f.ch.kotlin.recyclerview.BindRcvAdapter
import com.torritro.f.ch.kotlin.recyclerview.BindViewHolder
import com.torritro.f.ch.kotlin.utils.addDividingWithLinearLayoutManager
import com.torritro.f.ch.kotlin.utils.getColorRes
import com.torritro.f.ch.kotlin.utils.getDp
import com.torritro.f.ch.kotlin.utils.onClick

class FridgeAlarmHandleDialog : BaseDialog<DialogFridgeAlarmRulesBinding>(MvvmDialogV2Mode.Bottom) {

    companion object {
        /**
         * A null limitHeight leaves the height from the base layout params untouched; any other
         * value goes through getDp first.
         */
        fun show(manager: FragmentManager, title: String?, items: List<AlarmRule>, limitHeight: Int? = null): FridgeAlarmHandleDialog {
            return FridgeAlarmHandleDialog().apply {
                setOnDialogViewLayoutParamBlock { _, newLp ->
                    newLp.gravity = Gravity.CENTER
                    limitHeight?.let {
                        newLp.height = getDp(limitHeight)
                    }
                }
                // mBinding is touched only here, inside the shown callback, not when the dialog is
                // constructed.
                setOnShownBlock { d ->
                    (d as FridgeAlarmHandleDialog).apply {
                        // Turning off cancelable blocks back-press and outside-touch dismissal, so
                        // the close icon wired below is the only exit this code provides.
                        isCancelable = false
                        mBinding.tvTitle.text = title
                        AlarmHandleAdapter().apply {
                            submitList(items, true)
                        }.also {
                            mBinding.rcvList.run {
                                // A divider spacing of getDp(1) in the color_des color is added
                                // alongside the linear layout manager before the adapter is
                                // attached.
                                addDividingWithLinearLayoutManager(getDp(1), getColorRes(R.color.color_des))
                                adapter = it
                            }
                        }
                        mBinding.ivClose.onClick {
                            dismiss()
                        }
                    }
                }
            }.also {
                // The fragment tag is the class simple name, "FridgeAlarmHandleDialog".
                it.show(manager, FridgeAlarmHandleDialog::class.java.simpleName)
            }
        }
    }

    class AlarmHandleAdapter : BindRcvAdapter<AlarmRule, AlarmHandleAdapter.AlarmHandleHolder>() {
        class AlarmHandleHolder(binding: ItemFridgeAlarmRulesBinding) : BindViewHolder<AlarmRule, ItemFridgeAlarmRulesBinding>(binding) {
            override fun bindData(bean: AlarmRule) {
                super.bindData(bean)
                // The row reads the rule name followed by the fault code in parentheses, e.g.
                // ruleName "Door open" and faultCode 12 give "Door open(12)".
                binding.tvTitle.text = "${bean.ruleName}(${bean.faultCode})"
            }
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmHandleHolder {
            // Reflection finds the binding's static inflate(LayoutInflater, ViewGroup, boolean);
            // Boolean::class.java is the primitive boolean type, matching that signature. The
            // receiver is null because the method is static, and attachToParent is false so the
            // RecyclerView attaches the row itself.
            return AlarmHandleHolder(
                ItemFridgeAlarmRulesBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java).invoke(null, LayoutInflater.from(parent.context), parent, false)
                        as ItemFridgeAlarmRulesBinding)
        }
    }
}
