/*
 * Shows a modal single-choice list of strings and hands the chosen string back on confirm. show()
 * creates the dialog and registers two blocks: one adjusts the dialog window's layout params, the
 * other fills in the views once the dialog is shown. SelectListAdapter keeps the selection as a
 * string value, and row indexes are worked out from it with indexOf. SelectHolder rows write a
 * tapped value back into that adapter and refresh the affected rows.
 */
package com.torritro.f.ch.kotlin.base.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.torritro.f.ch.R
import com.torritro.f.ch.databinding.DialogCheckListBinding
import com.torritro.f.ch.databinding.ItemChooseListBinding
import com.torritro.f.ch.kotlin.recyclerview.BindRcvAdapter
import com.torritro.f.ch.kotlin.recyclerview.BindViewHolder
import com.torritro.f.ch.kotlin.utils.addDividingWithLinearLayoutManager
import com.torritro.f.ch.kotlin.utils.getColorRes
import com.torritro.f.ch.kotlin.utils.getDp
import com.torritro.f.ch.kotlin.utils.onClick

class CheckListDialog : BaseDialog<DialogCheckListBinding>() {
    companion object {
        fun show(
            manager: FragmentManager,
            title: String?,
            items: List<String>,
            selectedValue: String? = null,
            limitHeight: Int? = null,//dp
            cancelAble: Boolean = true,//点击外部可以关闭弹窗
            sureText: String? = null,
            cancelClick: ((CheckListDialog) -> Unit)? = null,
            onSelectedConfirm: ((String?) -> Unit)?,
        ): CheckListDialog {
            val dialog = CheckListDialog()
            // Centres the dialog with 26dp side margins; the height is fixed only when limitHeight
            // is given in dp (for example, 300 becomes 300.getDp() pixels). Otherwise the height
            // from newLp is left unchanged.
            dialog.setOnDialogViewLayoutParamBlock { _, newLp ->
                newLp.gravity = Gravity.CENTER
                if (limitHeight != null) {
                    newLp.height = limitHeight.getDp()
                }
                newLp.setMarginStart(26.getDp())
                newLp.setMarginEnd(26.getDp())
            }
            dialog.setOnShownBlock {
                val dg = it as CheckListDialog
                dg.isCancelable = cancelAble
                dg.mBinding.let { binding ->
                    binding.tvTitle.text = title //弹窗标题
                    binding.rcvList.layoutManager = LinearLayoutManager(dg.requireContext())
                    // The per-row callback does nothing here, because the confirm button reads the
                    // choice from adapter.selectedValue.
                    val adapter = SelectListAdapter {
                            _, _ ->
                    }
                    // The list is submitted before selectedValue is set, because the setter looks
                    // the value up in datas with indexOf.
                    adapter.submitList(items, true)
                    adapter.selectedValue = selectedValue

                    binding.rcvList.addDividingWithLinearLayoutManager(
                        1.getDp(),
                        R.color.color_des.getColorRes(),
                    )
                    binding.rcvList.adapter = adapter

                    if (sureText != null) {
                        binding.btnSure.text = sureText
                    }
                    //确认按钮 默认关闭弹窗
                    binding.btnSure.onClick(holdClickMillis = null) { _ ->
                        onSelectedConfirm?.invoke(adapter.selectedValue)
                        dg.dismiss()
                    }
                    //取消按钮 默认关闭弹窗
                    binding.btnCancel.onClick { _ ->
                        dg.dismiss()
                        cancelClick?.invoke(dg)
                    }
                }
            }
            dialog.show(manager, "CheckListDialog")
            return dialog
        }
    }


    //选择监听 String代表点击的内容，Int代表选择后的位置
    class SelectListAdapter(val selectAction: ((String, Int) -> Unit)) :
        BindRcvAdapter<String, SelectListAdapter.SelectHolder>() {

        var selectedValue: String? = null
            set(value) {
                // A null assignment is ignored, so the previous selection stays in place and a
                // selection cannot be cleared this way.
                if (value != null) {  //改变选择状态
                    selectedIndex = datas.indexOf(value)
                    notifyDataSetChanged()
                    field = value
                }
            }

        private var selectedIndex = -1

        /**
         * Derives the index from selectedValue on each call; it returns -1 when there is no
         * selection or the value is not in datas. With duplicate strings it returns the first
         * match.
         */
        fun getSelectedIndex(): Int {
            return if (selectedValue == null) {
                -1
            } else datas.indexOf(selectedValue!!)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectHolder {
            // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) by
            // reflection, with attachToParent false so the RecyclerView can attach the row itself.
            return SelectHolder(selectAction,
                ItemChooseListBinding::class.java.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.java
                )
                    .invoke(null, LayoutInflater.from(parent.context), parent, false)
                            as ItemChooseListBinding
            )
        }


        class SelectHolder(selectAction: ((String, Int) -> Unit), binding: ItemChooseListBinding) :
            BindViewHolder<String, ItemChooseListBinding>(binding) {

            init {
                // Example: row 2 is selected and row 5 is tapped. changeBefore is 2 and
                // changeAfter is 5, so both rows are rebound: row 2 hides its mark and row 5 shows
                // it. selectAction then receives the text and 5.
                setHolderClickWithAdapterPosition { t, _ ->
                    val adapter = bindingAdapter as SelectListAdapter
                    //选择改变通知
                    val changeBefore = adapter.getSelectedIndex()
                    adapter.selectedValue = t //改变选择状态
                    val changeAfter = adapter.getSelectedIndex()//获取选择状态
                    if (changeBefore >= 0) {
                        adapter.notifyItemChanged(changeBefore)
                    }
                    if (changeAfter >= 0) {
                        adapter.notifyItemChanged(changeAfter)
                    }
                    selectAction.invoke(t, changeAfter)
                }
            }

            override fun bindData(bean: String) {
                super.bindData(bean)
                binding.tvCommonContent.text = bean
                val adapter = bindingAdapter as SelectListAdapter
                // Matching is by string equality, so every row holding the selected text shows the
                // check mark.
                if (bean == adapter.selectedValue) {//是选取的
                    binding.ivChooseState.isVisible = true
                    binding.ivChooseState.setImageResource(R.mipmap.ic_selected_primary)
                } else {
                    // Hiding the mark on every other row is needed because holders are recycled
                    // and may still show a mark from an earlier bind.
                    binding.ivChooseState.isGone = true
                }
            }
        }

    }

}
