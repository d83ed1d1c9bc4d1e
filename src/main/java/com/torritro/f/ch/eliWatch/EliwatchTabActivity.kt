/*
 * Hosts three pages (report, label and reader) in a ViewPager with a tab strip, and can open on a
 * chosen page. jump starts the activity with an initial tab index and a data source string as
 * extras. onCreate then builds both the pages and the tab titles from one list and selects the
 * requested tab.
 */
package com.torritro.f.ch.eliWatch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.torritro.f.ch.R
import com.torritro.f.ch.databinding.ActivityEliwatchTabBinding
import com.torritro.f.ch.eliWatch.fragment.EliWatchLabelFragment
import com.torritro.f.ch.eliWatch.fragment.EliWatchReaderFragment
import com.torritro.f.ch.kotlin.base.MvvmBindingActivity
import com.torritro.f.ch.kotlin.utils.onClick
import com.torritro.f.ch.kotlin.utils.simplePagerAdapter
import com.torritro.f.ch.nfc.fragment.CloudFragment
import com.torritro.f.ch.util.ime.HideIMEUtil

/**
 * 报表、标签、读写器三个标签页
 */
class EliwatchTabActivity : MvvmBindingActivity<ActivityEliwatchTabBinding>() {

    private fun initView() {
        HideIMEUtil.wrap(this)
        mBinding.ivBack.onClick { finish() }
        // List order sets the page indices 0, 1 and 2, which TAB_REPORT, TAB_LABEL and TAB_READER
        // must match; the tab titles below are read from this same list.
        val tabs = listOf(
            getString(R.string.eliwatch_tab_report) to CloudFragment::class.java,
            getString(R.string.eliwatch_tab_label) to EliWatchLabelFragment::class.java,
            getString(R.string.eliwatch_tab_reader) to EliWatchReaderFragment::class.java
        )
        // Each page is created by reflection from its class, so every listed fragment needs a
        // no-argument constructor, or creating that page fails at runtime.
        mBinding.viewPager.simplePagerAdapter(supportFragmentManager, lifecycle, tabs, { _, pair ->
            pair.second.getDeclaredConstructor().newInstance() as Fragment
        })
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            tab.text = tabs[position].first
        }.attach()
        // A missing extra defaults to TAB_REPORT. Any index outside 0..2, such as 5 or -1, is
        // ignored and the pager stays on its first page; the jump is made without a scroll
        // animation.
        val initialTab = intent.getIntExtra(EXTRA_INITIAL_TAB, TAB_REPORT)
        if (initialTab in tabs.indices) {
            mBinding.viewPager.setCurrentItem(initialTab, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    companion object {
        const val EXTRA_INITIAL_TAB = "extra_initial_tab"
        const val EXTRA_DATA_SOURCE = "extra_data_source"
        const val DATA_SOURCE_CLOUD = "cloud"
        const val DATA_SOURCE_BLE_CACHE = "ble_cache"
        const val TAB_REPORT = 0
        const val TAB_LABEL = 1
        const val TAB_READER = 2

        /**
         * Both extras are always written, so omitted arguments still arrive as TAB_REPORT and
         * DATA_SOURCE_CLOUD.
         */
        fun jump(context: Context, initialTab: Int = TAB_REPORT, dataSource: String = DATA_SOURCE_CLOUD) {
            context.startActivity(
                Intent(context, EliwatchTabActivity::class.java).apply {
                    putExtra(EXTRA_INITIAL_TAB, initialTab)
                    putExtra(EXTRA_DATA_SOURCE, dataSource)
                }
            )
        }
    }
}
