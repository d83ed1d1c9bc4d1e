/*
 * Edits a reader device's name and address in a dialog pinned to the top of the screen. show
 * creates the dialog, and its shown block fills the views from the given ReaderData and wires the
 * three click targets. The same ReaderData object is stored in readerData and changed in place, so
 * the caller's instance carries every edit. Picking an address goes through the supplied
 * ActivityResultHelper to SelectLocationByMapActivity, and the confirm button hands the edited
 * data back through sureClick.
 */
package com.torritro.f.ch.eliWatch

import android.content.Intent
import android.view.Gravity
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.torritro.f.ch.databinding.DialogEliwatchReaderBinding
import com.torritro.f.ch.iot.device.activity.SelectLocationByMapActivity
import com.torritro.f.ch.kotlin.base.dialog.BaseDialog
import com.torritro.f.ch.kotlin.utils.ActivityResultHelper
import com.torritro.f.ch.kotlin.utils.dp
import com.torritro.f.ch.kotlin.utils.onClick

/**
 * 修改读写器设备
 */
class  EliwatchReaderDialog : BaseDialog<DialogEliwatchReaderBinding>() {

    companion object {
        /**
         * Returns the dialog already shown under the tag EliwatchReaderDialog; the views are
         * filled later, in the shown block, not while the dialog is built here.
         */
        fun show(
            manager: FragmentManager,
            activityResult: ActivityResultHelper<Intent, ActivityResult>,
            readerData: ReaderData,
            sureClick: ((EliwatchReaderDialog, ReaderData) -> Unit)?
        ): EliwatchReaderDialog {
            val dialog = EliwatchReaderDialog().apply {

                setOnDialogViewLayoutParamBlock { _, newLp ->
                    newLp.gravity = Gravity.TOP
                    newLp.marginStart = (26.dp)
                    newLp.marginEnd = (26.dp)
                }

                setOnShownBlock { dialog ->
                    val d = dialog as EliwatchReaderDialog
                    d.isCancelable = true
                    // Stores the caller's own object rather than a copy, so writes through
                    // d.readerData also reach the readerData passed to sureClick.
                    d.readerData = readerData
                    d.mBinding.run {
                        editTextDeviceName.setText(readerData.deviceName)
                        tvAddress.text = readerData.addressStr
                        btnSure.onClick(null) {
                            val name = editTextDeviceName.text.toString()
                            // A blank or whitespace-only name is ignored: sureClick is not called
                            // and the dialog stays open. Confirming never dismisses the dialog
                            // here, so closing it is left to sureClick.
                            if (name.isBlank()) return@onClick
                            d.readerData?.deviceName = name
                            sureClick?.invoke(d, readerData)
                        }
                        btnCancel.onClick {
                            d.dismiss()
                        }
                        llAddress.onClick {
                            val intent = Intent(
                                d.activity,
                                SelectLocationByMapActivity::class.java
                            )
                            // The current coordinates and address go to the map screen under the
                            // same keys that are read back from its result.
                            intent.putExtra("latitude", readerData.latitude)
                            intent.putExtra("longitude", readerData.longitude)
                            intent.putExtra("address", readerData.addressStr)
                            activityResult.launch(intent) { result ->
                                if (result.resultCode == AppCompatActivity.RESULT_OK) {
                                    val data = result.data ?: return@launch
                                    // The address is applied separately from the coordinates, so a
                                    // result with an address but no coordinates still updates the
                                    // text and readerData.
                                    data.getStringExtra("address")?.also {
                                        d.readerData?.addressStr = it
                                        this@apply.mBinding.tvAddress.text = it
                                    }
                                    // Double.MAX_VALUE marks a missing extra. If latitude is
                                    // missing, the block returns before reading longitude, so
                                    // longitude is updated only when latitude was present too.
                                    data.getDoubleExtra("latitude", Double.MAX_VALUE)
                                        .takeIf { it != Double.MAX_VALUE }
                                        ?.also { d.readerData?.latitude = it }
                                        ?: return@launch
                                    data.getDoubleExtra("longitude", Double.MAX_VALUE)
                                        .takeIf { it != Double.MAX_VALUE }
                                        ?.also { d.readerData?.longitude = it }
                                        ?: return@launch
                                }
                            }
                        }

                    }
                }

            }
            dialog.show(manager, "EliwatchReaderDialog")
            return dialog
        }
    }

    var readerData: ReaderData ?= null

    /**
     * Mutable holder shared by the caller and the dialog; latitude and longitude stay null unless
     * the caller or a map result sets them.
     */
    class ReaderData(var deviceName: String, var addressStr: String?, var latitude: Double ?= null, var longitude: Double ?= null )
}
