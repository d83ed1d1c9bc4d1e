/*
 * Lists batch records in a RecyclerView. Each row shows the batch order and the scan start and end
 * times. It also shows the scanned and over-limit tag counts. Holders are created by calling the
 * generated binding's static inflate(LayoutInflater, ViewGroup, Boolean) through reflection. Each
 * label and value pair is built from SpanBean pieces, so the value part can carry its own color. A
 * row click passes the bean last bound to that holder to the clickAction given to the adapter.
 */
package com.torritro.f.ch.eliWatch.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torritro.f.ch.R
import com.torritro.f.ch.bean.EliwatchReaderDetailBean
import com.torritro.f.ch.databinding.HolderEliwatchBatchNumberLayoutBinding
import com.torritro.f.ch.kotlin.recyclerview.BindRcvAdapter
import com.torritro.f.ch.kotlin.recyclerview.BindViewHolder
import com.torritro.f.ch.kotlin.utils.SpanBean
import com.torritro.f.ch.kotlin.utils.getColorRes
import com.torritro.f.ch.kotlin.utils.textFromSpanBean

/**
 * The same clickAction is shared by every holder this adapter creates.
 */
class BatchListAdapter(
    private val clickAction: (EliwatchReaderDetailBean.DataBean.BatchesBean) -> Unit
) : BindRcvAdapter<EliwatchReaderDetailBean.DataBean.BatchesBean, BatchListAdapter.BatchViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // invoke receives null because inflate is static. The parent is passed for layout
        // parameters, with attach false because RecyclerView attaches the row itself.
        return BatchViewHolder(
            clickAction,
            HolderEliwatchBatchNumberLayoutBinding::class.java
                .getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
                .invoke(null, inflater, parent, false) as HolderEliwatchBatchNumberLayoutBinding
        )
    }

    class BatchViewHolder(
        val clickAction: (EliwatchReaderDetailBean.DataBean.BatchesBean) -> Unit,
        binding: HolderEliwatchBatchNumberLayoutBinding,
    ) : BindViewHolder<EliwatchReaderDetailBean.DataBean.BatchesBean, HolderEliwatchBatchNumberLayoutBinding>(binding) {

        /**
         * The listener is set once per holder and reads currentData at click time, so it follows
         * recycling. A click before any bind would throw on the !! operator.
         */
        init {
            binding.root.setOnClickListener {
                clickAction(currentData!!)
            }
        }

        override fun bindData(bean: EliwatchReaderDetailBean.DataBean.BatchesBean) {
            // super.bindData runs first so currentData is the bean shown when the row is clicked.
            super.bindData(bean)
            binding.apply {

                tvBatch.text = root.context.getString(R.string.eliwatch_batch_number_value_label)
                // A null order shows an empty value instead of the text "null".
                tvBatchValue.text = bean.order.orEmpty()

                // The label is left plain and the value gets color_title; a missing start time
                // shows "--".
                tvScanStart.textFromSpanBean(
                    "BatchAdapter",
                    listOf(
                        SpanBean(root.context.getString(R.string.eliwatch_scan_start_time_value_label)),
                        SpanBean(bean.scanningStartTime ?: "--", getColorRes(R.color.color_title))
                    )
                )

                // Same layout as the start time; a null end time also shows "--".
                tvScanEnd.textFromSpanBean(
                    "BatchAdapter",
                    listOf(
                        SpanBean(root.context.getString(R.string.eliwatch_scan_end_time_value_label)),
                        SpanBean(bean.scanningEndTime ?: "--", getColorRes(R.color.color_title))
                    )
                )

                // The label comes from formatting eliwatch_field_label with the scanned-tags label
                // as its argument. A count of 12 shows as "12", and null shows "0".
                tvScanCount.textFromSpanBean(
                    "BatchAdapter",
                    listOf(
                        SpanBean(
                            root.context.getString(
                                R.string.eliwatch_field_label,
                                root.context.getString(R.string.eliwatch_scanned_tags_label)
                            )
                        ),
                        SpanBean(bean.totalScanCount?.toString() ?: "0", getColorRes(R.color.color_title))
                    )
                )

                // Built like the scan count, but the value uses colorPrimary, so over-limit counts
                // stand apart from the other values.
                tvOverCount.textFromSpanBean(
                    "BatchAdapter",
                    listOf(
                        SpanBean(
                            root.context.getString(
                                R.string.eliwatch_field_label,
                                root.context.getString(R.string.eliwatch_exceeded_limit_tags_label)
                            )
                        ),
                        SpanBean(bean.overLimitCount?.toString() ?: "0", getColorRes(R.color.colorPrimary))
                    )
                )
            }
        }
    }
}
