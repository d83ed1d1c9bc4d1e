/*
 * Shows one list that mixes title rows and device rows, with items typed as Any. getItemViewType
 * maps each item's class to a view type. onCreateViewHolder builds the matching holder from that
 * type, inflating its binding reflectively through the static inflate method. Device rows show the
 * name and serial number plus a rounded status badge whose color and text follow isConnected.
 * Clicking a device row passes its bound item to connectAction.
 */
package com.torritro.f.ch.eliWatch.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torritro.f.ch.R
import com.torritro.f.ch.databinding.ItemEliwatchDeviceInfoBinding
import com.torritro.f.ch.databinding.ItemEliwatchDeviceTitleBinding
import com.torritro.f.ch.eliWatch.bean.HolderDeviceData
import com.torritro.f.ch.kotlin.recyclerview.BindRcvAdapter
import com.torritro.f.ch.kotlin.recyclerview.BindViewHolder
import com.torritro.f.ch.kotlin.utils.dp
import com.torritro.f.ch.kotlin.utils.getColorRes

class DeviceListAdapter(private val connectAction: (HolderDeviceData.Item) -> Unit) :
    BindRcvAdapter<Any, BindViewHolder<Any, ViewBinding>>() {

    /**
     * The view type integers link getItemViewType to onCreateViewHolder and must match between the
     * two.
     */
    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_ITEM = 1
    }

    override fun getItemViewType(position: Int): Int {
        // Any item that is neither a Title nor an Item gets -1, which onCreateViewHolder rejects
        // by throwing.
        return when (datas[position]) {
            is HolderDeviceData.Title -> TYPE_TITLE
            is HolderDeviceData.Item -> TYPE_ITEM
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindViewHolder<Any, ViewBinding> {
        // An unknown view type yields null here, which is then turned into an
        // IllegalArgumentException.
        val holder = when (viewType) {
            TYPE_TITLE -> TitleViewHolder(
                ItemEliwatchDeviceTitleBinding::class.java
                    .getMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    .invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemEliwatchDeviceTitleBinding
            )
            TYPE_ITEM -> DeviceViewHolder(
                connectAction,
                ItemEliwatchDeviceInfoBinding::class.java
                    .getMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    .invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemEliwatchDeviceInfoBinding
            )
            else -> null
        }
            ?: throw IllegalArgumentException("Setting Fragment impossible2 for on CreateViewHolder.")
        // Each holder is typed to its own bean class. The cast to the Any-typed base holds at bind
        // time only because getItemViewType pairs each holder with items of that class.
        @Suppress("UNCHECKED_CAST")
        return holder as BindViewHolder<Any, ViewBinding>
    }

    class TitleViewHolder(binding: ItemEliwatchDeviceTitleBinding) :
        BindViewHolder<HolderDeviceData.Title, ItemEliwatchDeviceTitleBinding>(binding) {
        override fun bindData(bean: HolderDeviceData.Title) {
            super.bindData(bean)
            binding.tvTitle.text = bean.title
        }
    }

    class DeviceViewHolder(
        connectAction: (HolderDeviceData.Item) -> Unit,
        binding: ItemEliwatchDeviceInfoBinding
    ) : BindViewHolder<HolderDeviceData.Item, ItemEliwatchDeviceInfoBinding>(binding) {

        init {
            // currentData is read at click time, so recycled holders report the device they
            // currently show; a click before any bind throws.
            binding.root.setOnClickListener {
                connectAction(currentData!!)
            }
        }

        override fun bindData(bean: HolderDeviceData.Item) {
            super.bindData(bean)
            binding.apply {
                val device = bean.device
                tvTitle.text = device.deviceName
                tvSn.text = device.sn
                // A new drawable is built on each bind with 5 dp corners, green when connected and
                // the primary blue otherwise.
                tvConnectStatus.background = GradientDrawable().apply {
                    cornerRadius = 5f.dp
                    setColor(getColorRes(if (device.isConnected) R.color.green else R.color.eliwatch_primary_blue))
                }
                // The status text follows the same isConnected flag as the badge color, so the two
                // always agree.
                tvConnectStatus.text = root.context.getString(
                    if (device.isConnected) R.string.connected else R.string.not_connect
                )
            }
        }
    }
}
