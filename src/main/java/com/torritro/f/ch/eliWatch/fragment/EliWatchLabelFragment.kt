/*
 * Shows a server-backed, paged list of labels that the user can search, filter, refresh and extend
 * by loading more pages. The search box, the filter screen result, pull-to-refresh and load-more
 * each update the filter fields and `page`, then call `loadLabels`. `loadLabels` rebuilds
 * `paramsMap` from those fields, sends the request and, on success, merges the parsed items into
 * `allItems` before handing them to the adapter. If a load-more request fails, `page` is stepped
 * back, so the next attempt asks for the same page again.
 */
package com.torritro.f.ch.eliWatch.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.torritro.f.ch.R
import com.torritro.f.ch.app.APIAction
import com.torritro.f.ch.databinding.FragmentEliwatchLabelBinding
import com.torritro.f.ch.eliWatch.EliwatchFilterActivity
import com.torritro.f.ch.eliWatch.adapter.LabelListAdapter
import com.torritro.f.ch.kotlin.base.MvvmBindingFragment
import com.torritro.f.ch.kotlin.utils.ActivityResultHelper
import com.torritro.f.ch.kotlin.utils.activityForResult
import com.torritro.f.ch.kotlin.utils.addDividingWithLinearLayoutManager
import com.torritro.f.ch.kotlin.utils.colorRes
import com.torritro.f.ch.kotlin.utils.dp
import com.torritro.f.ch.kotlin.utils.gone
import com.torritro.f.ch.kotlin.utils.gson
import com.torritro.f.ch.kotlin.utils.invisible
import com.torritro.f.ch.kotlin.utils.visible
import com.torritro.f.ch.network.newModel.LabelListResponse
import com.torritro.f.ch.network.okhttp.BaseCallback
import com.torritro.f.ch.util.JsonUtils
import com.torritro.f.ch.util.log.AppLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import com.squareup.okhttp.Request
import com.squareup.okhttp.Response

class EliWatchLabelFragment : MvvmBindingFragment<FragmentEliwatchLabelBinding>() {

    private val labelAdapter = LabelListAdapter()
    /**
     * A 1-based page number sent as "start". It is raised before a load-more request and lowered
     * again if that request fails.
     */
    var page = 1
    private val pageSize = 10
    var searchText: String? = null
    private var startRecordTime: String? = null
    private var selectedReaderId: Int? = null
    /**
     * Three states: null means no filter and sends no "state"; true sends "1"; false sends "0".
     */
    private var overLimit: Boolean? = null
    private val filterActivityResult: ActivityResultHelper<Intent, ActivityResult> = activityForResult()
    /**
     * Set from each successful response. A missing value counts as false, which stops further
     * load-more requests.
     */
    private var hasNextPage = true

    /**
     * Holds every item loaded so far, across pages. It is emptied only by a refresh load.
     */
    private val allItems = mutableListOf<LabelListResponse.Item>()

    private fun fillLabelQueryParams() {
        // Cleared first so that a filter removed since the last request is not sent again.
        paramsMap.clear()
        paramsMap["pageSize"] = pageSize.toString()
        paramsMap["start"] = page.toString()
        // Number of active filters, shown on the filter badge
        var count = 0
        if (!searchText.isNullOrEmpty()) {
            paramsMap["keyword"] = searchText!!
            count++
        }
        when (overLimit) {
            true -> {
                paramsMap["state"] = "1"
            }
            false -> {
                paramsMap["state"] = "0"
            }
            else -> { }
        }
        // Counts once whether the value is true or false. For example, keyword "abc" with
        // overLimit false and no date or reader gives count 2, so the badge shows "2".
        if (overLimit != null) count++
        if (startRecordTime != null) {
            paramsMap["startTime"] = startRecordTime!!
            count++
        }
        if (selectedReaderId != null) {
            paramsMap["readerId"] = selectedReaderId.toString()
            count++
        }
        if (count == 0) {
            mBinding.tvCount.gone()
        } else {
            mBinding.tvCount.text = count.toString()
            mBinding.tvCount.visible()
        }
    }

    private fun jumpFilter() {
        val intent = Intent(requireContext(), EliwatchFilterActivity::class.java)
        intent.putExtra("extra_type", 0)
        // The current filter is passed in so the filter screen shows it and OK keeps it.
        intent.putExtra("extra_start_record_time", startRecordTime)
        // A null state is encoded as -1 because an Intent int extra cannot hold null. The same
        // encoding is decoded when the result comes back.
        intent.putExtra("extra_over_limit_state", when (overLimit) { true -> 1; false -> 0; null -> -1 })
        intent.putExtra("extra_reader_id", selectedReaderId ?: -1)
        filterActivityResult.launch(intent) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // If a load is already running, the filter result is dropped and the current
                // filters stay as they were.
                if (isLoading()) return@launch
                addLoad()
                // Applying a filter result drops the keyword from the next query.
                searchText = null
                // An OK result with no data removes the loading indicator and leaves the filters
                // unchanged.
                val data = result.data ?: run { removeLoad(); return@launch }
                startRecordTime = data.getStringExtra("extra_start_record_time")
                // -1 decodes back to null, meaning no reader filter.
                selectedReaderId = data.getIntExtra("extra_reader_id", -1).let { if (it == -1) null else it }
                overLimit = when (data.getIntExtra("extra_over_limit_state", -1)) {
                    0 -> false
                    1 -> true
                    else -> null
                }
                page = 1
                // Resets to the first page and refreshes, so the new results replace the list
                // instead of being appended to it.
                loadLabels(refresh = true)
            }
        }
    }

    /**
     * `refresh` decides whether `allItems` is emptied first. `isLoadMore` decides whether `page`
     * is stepped back when the request fails.
     */
    private fun loadLabels(refresh: Boolean, isLoadMore: Boolean = false) {
        fillLabelQueryParams()
        APIAction.getDigitalTempLabelList(mContext, mOkHttpHelper, paramsMap,
            object : BaseCallback<String>() {
                // Both failure paths stop the refresh and load-more animations and remove the
                // loading indicator through `reset`.
                override fun onError(response: Response, i: Int, e: java.lang.Exception) { if (isLoadMore) page--; reset() }
                override fun onFailure(request: Request, e: java.lang.Exception) { if (isLoadMore) page--; reset() }
                override fun onRequestBefore() {}
                override fun onSuccess(response: Response, s: String) {
                    // Runs before any parsing, so the animations and loading indicator end even
                    // when the body turns out to be unusable.
                    reset()
                    AppLogger.d(TAG, "loadLabels response = $s")
                    val res = JsonUtils.fromJson(s, LabelListResponse::class.java)
                    // An unparseable body rolls back a load-more page and leaves the list
                    // untouched.
                    if (res == null) { if (isLoadMore) page--; return }
                    if (res.code != 0) {
                        if (isLoadMore) page--
                        Toast.makeText(mContext, res.message, Toast.LENGTH_SHORT).show()
                        return
                    }
                    AppLogger.d(TAG, "loadLabels isLoadMore = $isLoadMore hasNextPage = ${res.hasNextPage}")
                    hasNextPage = res.hasNextPage ?: false
                    // "data" may be an array, an object holding a "list" array, or a single item
                    val items: List<LabelListResponse.Item> = try {
                        // The body is parsed again as raw JSON to find the items. For example,
                        // {"code":0,"data":{"list":[…]}} yields that list, and a "data" object
                        // without "list" yields one item. Any exception here yields an empty list
                        // without rolling back `page`.
                        val obj = JSONObject(s)
                        if (obj.optInt("code", -1) != 0) emptyList()
                        else {
                            val dataNode = obj.opt("data")
                            when (dataNode) {
                                is JSONArray -> {
                                    gson.fromJson<List<LabelListResponse.Item>>(dataNode.toString(), object : TypeToken<List<LabelListResponse.Item>>() {}.type) ?: emptyList()
                                }
                                is JSONObject -> {
                                    val listNode = dataNode.optJSONArray("list")
                                    if (listNode != null) gson.fromJson<List<LabelListResponse.Item>>(listNode.toString(), object : TypeToken<List<LabelListResponse.Item>>() {}.type) ?: emptyList()
                                    else gson.fromJson(dataNode.toString(), LabelListResponse.Item::class.java)?.let { listOf(it) } ?: emptyList()
                                }
                                else -> emptyList()
                            }
                        }
                    } catch (e: Exception) { emptyList() }
                    
                    // `resetNoMoreData` lets load-more work again after an earlier request reached
                    // the last page.
                    if (refresh) { allItems.clear(); mBinding.refreshLayout.resetNoMoreData() }
                    allItems.addAll(items)
                    
                    // With nothing loaded, the empty view replaces the list.
                    if (allItems.isEmpty()) {
                        mBinding.llEmpty.visible()
                        mBinding.rvLabels.invisible()
                        labelAdapter.submitList(emptyList(), refresh)
                    } else {
                        mBinding.llEmpty.invisible()
                        mBinding.rvLabels.visible()
                        labelAdapter.submitList(allItems, refresh)
                    }
                }
            })
    }

    /**
     * Called from every callback path, so no request leaves a spinner or the loading indicator
     * running.
     */
    private fun reset() {
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
        removeLoad()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.rvLabels.adapter = labelAdapter
        mBinding.rvLabels.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvLabels.addDividingWithLinearLayoutManager(5.dp, R.color.transparent.colorRes)
        
        mBinding.refreshLayout.setOnRefreshListener {
            page = 1
            loadLabels(true)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // When there is no next page, no request is sent. After 2 seconds, the footer switches
            // to its no-more-data state.
            if (hasNextPage) {
                page++
                loadLabels(refresh = false, isLoadMore = true)
            } else {
                // Launched in `lifecycleScope`, so the delayed call is cancelled when the
                // fragment's lifecycle ends.
                lifecycleScope.launch {
                    delay(2000)
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
        val searchEdittext = mBinding.etSearch
        searchEdittext.imeOptions = EditorInfo.IME_ACTION_SEARCH
        searchEdittext.setSingleLine()
        searchEdittext.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val str = v.text.toString()
                // While a load is running, the search key is consumed but ignored.
                if (isLoading()) return@setOnEditorActionListener true
                addLoad()
                // An empty string is kept as is. `fillLabelQueryParams` leaves out "keyword" when
                // it is empty, so an empty search clears the keyword filter.
                searchText = str
                page = 1
                loadLabels(true)
            }
            // Returns true for every editor action, so no action falls through to default
            // handling.
            true
        }
        mBinding.btnFilter.setOnClickListener { jumpFilter() }
        // The first load uses page 1 and no filters.
        loadLabels(true)
    }
}
