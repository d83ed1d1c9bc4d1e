/*
 * Shows the chosen frequency band with its minimum and maximum frequency, lets the user pick
 * another band from a check-list dialog, and returns the choice to the caller. The field
 * currentOption is the only state. onCreate first resolves it from the EXTRA_INIT_BAND_TYPE extra.
 * The dialog callback then replaces it, and the confirm button reads it. renderOption redraws all
 * three rows from it after each change.
 */
package com.torritro.f.ch.eliWatch

import android.content.Intent
import android.os.Bundle
import com.torritro.f.ch.R
import com.torritro.f.ch.databinding.ActivitySetAbandBinding
import com.torritro.f.ch.eliWatch.bean.EliWatchRealTimeInfo
import com.torritro.f.ch.kotlin.base.MvvmBindingActivity
import com.torritro.f.ch.kotlin.base.dialog.CheckListDialog

/**
 * 设置频段页面。
 */
class SetAbandActivity : MvvmBindingActivity<ActivitySetAbandBinding>() {

    /**
     * BAND_OPTIONS must be non-empty, since first() throws otherwise; the first entry is also the
     * fallback used below.
     */
    private var currentOption: EliWatchRealTimeInfo.BandOption = EliWatchRealTimeInfo.BAND_OPTIONS.first()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding.navBar.apply {
            setTitleString(getString(R.string.eliwatch_frequency_band))
            setBtnLeft(R.drawable.ic_home_as_up_white)
            setLeftClickListener { finish() }
        }

        // When the extra is missing, the default is the first option's bandType, so the lookup
        // below resolves to that option.
        val initBandType = intent.getIntExtra(EXTRA_INIT_BAND_TYPE, currentOption.bandType)
        // An unknown band type, such as 99 with no matching option, falls back to the first option
        // rather than failing.
        currentOption = EliWatchRealTimeInfo.BAND_OPTIONS.firstOrNull { it.bandType == initBandType }
            ?: EliWatchRealTimeInfo.BAND_OPTIONS.first()
        renderOption(currentOption)

        mBinding.itemBand.setClick {
            val bandOptions = EliWatchRealTimeInfo.BAND_OPTIONS
            val bandNames = bandOptions.map { it.name }
            CheckListDialog.show(
                supportFragmentManager,
                getString(R.string.eliwatch_frequency_band),
                bandNames,
                currentOption.name
            ) { selectedItem ->
                val position = bandNames.indexOf(selectedItem)
                // The choice is mapped back by name, so with duplicate names indexOf picks the
                // first match. A name not in the list gives -1, getOrNull returns null and the
                // selection stays unchanged.
                bandOptions.getOrNull(position)?.let { option ->
                    currentOption = option
                    renderOption(currentOption)
                }
            }
        }

        mBinding.btnCancel.setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }

        mBinding.btnConfirm.setOnClickListener {
            // The first and last entries of the frequency list are sent as min and max; an empty
            // list puts null extras.
            val frequencyList = currentOption.getFrequencyList()
            setResult(RESULT_OK, Intent().apply {
                putExtra(EXTRA_RESULT_BAND_NAME, currentOption.name)
                putExtra(EXTRA_RESULT_MIN_FREQ, frequencyList.firstOrNull())
                putExtra(EXTRA_RESULT_MAX_FREQ, frequencyList.lastOrNull())
            })
            finish()
        }
    }

    private fun renderOption(option: EliWatchRealTimeInfo.BandOption) {
        val frequencyList = option.getFrequencyList()
        mBinding.itemBand.setValue(option.name)
        // An empty frequency list shows blank min and max rows instead of failing.
        mBinding.itemMinFreq.setValue(frequencyList.firstOrNull() ?: "")
        mBinding.itemMaxFreq.setValue(frequencyList.lastOrNull() ?: "")
    }

    companion object {

        /**
         * Keys shared with the caller: one for the band type sent in, three for the result read
         * back after RESULT_OK.
         */
        const val EXTRA_INIT_BAND_TYPE = "extra_init_band_type"

        const val EXTRA_RESULT_BAND_NAME = "extra_result_band_name"

        const val EXTRA_RESULT_MIN_FREQ = "extra_result_min_freq"

        const val EXTRA_RESULT_MAX_FREQ = "extra_result_max_freq"
    }
}
