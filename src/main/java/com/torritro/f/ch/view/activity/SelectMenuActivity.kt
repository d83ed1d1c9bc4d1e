/*
 * Shows a device-selection menu whose nav bar and four tappable views each launch a different
 * screen, while the left nav button closes this one.
 */
package com.torritro.f.ch.view.activity

import android.os.Bundle
import com.torritro.f.ch.R
import com.torritro.f.ch.eliWatch.EliwatchTabActivity
import com.torritro.f.ch.eliWatch.NearbyDeviceActivity
import com.torritro.f.ch.kotlin.base.MvvmBindingActivity
import com.torritro.f.ch.kotlin.utils.getStrRes
import com.torritro.f.ch.kotlin.utils.onClick
import com.torritro.f.ch.nfc.activity.NFCActivity
import com.torritro.f.ch.nfc.alert.NFCAlertScanActivity
import com.torritro.f.ch.nfc.fmsh.NfcFMSHActivity
import com.torritro.f.ch.util.IntentUtil
import com.torritro.f.ch.util.log.AppLogger
import com.torritro.f.ch.databinding.ActivitySelectMenuBinding

class SelectMenuActivity : MvvmBindingActivity<ActivitySelectMenuBinding>() {

    private fun initView() {
        mBinding.navBar.apply {
            setBtnLeft(R.drawable.ic_home_as_up_white)
            setBtnRight(R.mipmap.ic_ble_icon)
            titleString = getStrRes(mContext, R.string.select_device_title)

            // Finishing here returns the user to whatever screen opened this menu.
            setLeftClickListener {
                finish()
            }
            // This activity is not finished, so it stays underneath the screen that opens.
            setRightClickListener {
                IntentUtil.startActivity(mContext, NearbyDeviceActivity::class.java)
            }
        }

        // Each of the four click handlers below only launches its target screen, passing just the
        // class and nothing else.
        mBinding.tvNfc2S.onClick {
            IntentUtil.startActivity(mContext, NFCActivity::class.java)
        }
        mBinding.tvNfc3S.onClick {
            IntentUtil.startActivity(mContext, NfcFMSHActivity::class.java)
        }
        mBinding.tvEliAlert.onClick {
            IntentUtil.startActivity(mContext, NFCAlertScanActivity::class.java)
        }
        mBinding.ivCloud.onClick {
            IntentUtil.startActivity(mContext, EliwatchTabActivity::class.java)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Runs after super.onCreate because initView reads mBinding and mContext, which come from
        // the base class.
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Logs teardown after the base class's own onDestroy has run.
        AppLogger.i(TAG, "onDestroy")
    }
}
