/*
 * Shows a reader batch's detail screen as three swipeable tabs, each an EliwatchBatchListFragment
 * given the same data. onCreate gets the view model and reads the batch and the other batches from
 * the launching intent before building the view, because the fragment arguments copy those fields.
 * Every fragment receives the same bean and list and differs only by its integer type filter. The
 * nav bar's right text switches edit mode on the view model.
 */
package com.torritro.f.ch.eliWatch

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.torritro.f.ch.R
import com.torritro.f.ch.bean.EliwatchReaderDetailBean
import com.torritro.f.ch.databinding.ActivityReaderBatchListLayoutBinding
import com.torritro.f.ch.eliWatch.bean.BatchInfo
import com.torritro.f.ch.eliWatch.fragment.EliwatchBatchListFragment
import com.torritro.f.ch.eliWatch.viewmodel.EliwatchBatchDetailViewModel
import com.torritro.f.ch.kotlin.base.MvvmBindingActivity
import com.torritro.f.ch.kotlin.utils.simplePagerAdapter

@Suppress("DEPRECATION")
class EliwatchBatchDetailActivity : MvvmBindingActivity<ActivityReaderBatchListLayoutBinding>() {

    private lateinit var viewModel: EliwatchBatchDetailViewModel
    /**
     * Stays null when the intent has no usable extra, and the title then falls back to the batch
     * number label.
     */
    private var batchesBean: EliwatchReaderDetailBean.DataBean.BatchesBean? = null

    private var otherBatches : ArrayList<BatchInfo>?= null

    /**
     * 初始化view
     */
    private fun initView() {
        mBinding.navBar.setTitleString(batchesBean?.order ?: getString(R.string.eliwatch_batch_number_label))
        mBinding.navBar.setLeftClickListener { finish() }
        mBinding.navBar.setRightText(getString(R.string.edit))
        mBinding.navBar.setRightText1ClickListener {
            // Expects the edit-mode value to be set already, since a null here throws. The label
            // then shows the next action: cancel after entering edit mode, edit after leaving it.
            val needEdit = viewModel.isEditMode().value!!
            viewModel.setEditMode(!needEdit)
            mBinding.navBar.setRightText(if (!needEdit) getString(R.string.cancel) else getString(R.string.edit))
        }

        // Each pair links a tab title to the fragment class. Its position picks both the type
        // argument and the tab text.
        val dataSet = listOf(
            getString(R.string.eliwatch_filter_state_all) to EliwatchBatchListFragment::class.java,
            getString(R.string.eliwatch_exceeded_limit) to EliwatchBatchListFragment::class.java,
            getString(R.string.eliwatch_normal) to EliwatchBatchListFragment::class.java
        )

        mBinding.viewPager.simplePagerAdapter(
            supportFragmentManager,
            lifecycle,
            dataSet,
            fragmentCreate = { index, pair ->
                (pair.second.getDeclaredConstructor().newInstance() as EliwatchBatchListFragment).apply {
                    arguments = Bundle().apply {
                        putSerializable("batchesBean", batchesBean)
                        putParcelableArrayList("otherBatches", otherBatches)
                        // tab 0 = all (-1), tab 1 = exceeded (1), otherwise normal (0)
                        putInt("type", when (index) {
                            0 -> -1
                            1 -> 1
                            else -> 0
                        })
                    }
                }
            }
        )
        mBinding.viewPager.isUserInputEnabled = true
        // Tab labels come from the same list positions, which keeps the tab order in step with the
        // type mapping.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            tab.text = dataSet[position].first
        }.attach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[EliwatchBatchDetailViewModel::class.java]
        // Because of as?, a missing or wrong-typed extra leaves batchesBean null instead of
        // throwing.
        batchesBean = intent.getSerializableExtra("batchesBean") as? EliwatchReaderDetailBean.DataBean.BatchesBean
        otherBatches = intent.getParcelableArrayListExtra("otherBatches")
        initView()
    }
}
