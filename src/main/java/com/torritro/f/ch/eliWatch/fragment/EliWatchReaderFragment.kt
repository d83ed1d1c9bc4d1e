/*
 * Shows a paged list of readers fetched from the server, with keyword search, a filter screen,
 * pull-to-refresh and load-more. Each user action first updates the shared query state
 * (searchText, overLimit, startRecordTime, page), then calls loadReaders. loadReaders rebuilds
 * paramsMap through fillReaderQueryParams and sends the request. On success the parsed items are
 * merged into allItems and the whole list is handed to readerAdapter. Every response path calls
 * reset, which ends the refresh and load-more animations and removes the loading indicator that
 * search and filter add before they start a request.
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
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.torritro.f.ch.R
import com.torritro.f.ch.app.APIAction
import com.torritro.f.ch.databinding.FragmentEliwatchReaderBinding
import com.torritro.f.ch.eliWatch.EliwatchFilterActivity
import com.torritro.f.ch.eliWatch.adapter.ReaderListAdapter
import com.torritro.f.ch.kotlin.base.MvvmBindingFragment
import com.torritro.f.ch.kotlin.utils.ActivityResultHelper
import com.torritro.f.ch.kotlin.utils.activityForResult
import com.torritro.f.ch.kotlin.utils.addDividingWithLinearLayoutManager
import com.torritro.f.ch.kotlin.utils.gson
import com.torritro.f.ch.kotlin.utils.gone
import com.torritro.f.ch.kotlin.utils.visible
import com.torritro.f.ch.kotlin.utils.invisible
import com.torritro.f.ch.kotlin.utils.getDp
import com.torritro.f.ch.kotlin.utils.getColorRes
import com.torritro.f.ch.network.newModel.ReaderDataListResponse
import com.torritro.f.ch.network.okhttp.BaseCallback
import com.torritro.f.ch.util.JsonUtils
import com.torritro.f.ch.util.log.AppLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import com.squareup.okhttp.Request
import com.squareup.okhttp.Response

/**
 * eliWatch 读取器列表页
 */
class EliWatchReaderFragment: MvvmBindingFragment<FragmentEliwatchReaderBinding>() {

  // 关键字
  var searchText:String? = null
  // 开始记录时间
  private var startRecordTime:String? = null
  // 超限状态
  private var overLimit:Boolean? = null

  // 适配器
  private val readerAdapter = ReaderListAdapter()

  // 当前页码
  var page = 1
  // 每页记录
  private val pageSize = 10
  // 是否还有更多分页
  private var hasNextPage = false

  // 筛选结果
  private val filterActivityResult: ActivityResultHelper<Intent, ActivityResult> = activityForResult(this)

  /**
   * paramsMap is cleared and rebuilt on every request, so a removed filter is not sent again.
   * "start" carries the page number, not a row offset. num counts the active conditions and drives
   * the tvCount badge: a keyword plus overLimit = false gives num 2 and a badge showing "2".
   */
  private fun fillReaderQueryParams() {
    paramsMap.clear()
    paramsMap["pageSize"] = "$pageSize"
    paramsMap["start"] = "$page"
    var num = 0
    if (!searchText.isNullOrEmpty()) {
      // 若有输入关键字，则传入
      paramsMap["keyword"] = searchText
      num++
    }
    // 若筛选超量超限，则传入
    when(overLimit) {
        true -> paramsMap.put("overLimitState", "1")
        false -> paramsMap.put("overLimitState", "0")
        null -> {}
    }
    if (overLimit != null) num++
    // 开始记录时间
    if (startRecordTime != null) {
        paramsMap["startTime"] = startRecordTime
        num++
    }
    if (num == 0) mBinding?.tvCount?.gone() else {
        mBinding?.tvCount?.text = "$num"
        mBinding?.tvCount?.visible()
    }
  }

  /**
   * 筛选
   */
  private fun jumpFilter() {
      val intent = Intent(requireContext(), EliwatchFilterActivity::class.java)
      intent.putExtra("extra_type", 1)
      // The current filter is passed in so the filter screen shows it and OK keeps it.
      intent.putExtra("extra_start_record_time", startRecordTime)
      // The nullable Boolean is sent as an int, with -1 standing for null; the result handler
      // below decodes it the same way.
      intent.putExtra("extra_over_limit_state", when (overLimit) { true -> 1; false -> 0; null -> -1 })
      filterActivityResult.launch(intent) { result ->
          if (result.resultCode != Activity.RESULT_OK) return@launch
          // A result that arrives while a request is still loading is dropped, so that filter
          // choice is not applied.
          if (isLoading()) return@launch
          addLoad()
          // Applying a filter clears searchText for the request; the text in etSearch is not
          // touched here.
          searchText = null
          // With no result data, the loading indicator added just above is removed and the
          // previous filter values stay as they were.
          val data = result.data ?: run { removeLoad(); return@launch }
          startRecordTime = data.getStringExtra("extra_start_record_time")
          val overLimitState = data.getIntExtra("extra_over_limit_state", -1)
          overLimit = when(overLimitState) {
              1 -> true
              0 -> false
              else -> null
          }
          page = 1
          loadReaders(true)
      }
  }

  /**
   * 加载读取器列表
   */
  private fun loadReaders(isRefresh:Boolean, isLoadMore:Boolean = false) {
    // isRefresh replaces allItems instead of appending to them. isLoadMore means the caller has
    // already incremented page, so every failure path below decrements it again and a retry asks
    // for the same page.
    fillReaderQueryParams()
      APIAction.getDigitalTempReaderList(mContext, mOkHttpHelper, paramsMap,
            object : BaseCallback<String>() {
              override fun onRequestBefore() {}

              override fun onFailure(request: Request, e: Exception) {
                // 需要复位刷新
                if (isLoadMore) page--
                reset()
              }

              override fun onSuccess(response: Response, t: String) {
                  reset()
                  AppLogger.d(TAG, "loadReaders response = $t")
                  val readerDataListResponse: ReaderDataListResponse =
                      JsonUtils.fromJson(t, ReaderDataListResponse::class.java) ?: run { if (isLoadMore) page--; return }
                  if (readerDataListResponse.code != 0) {
                    if (isLoadMore) page--
                    // 请求失败
                      Toast.makeText(mContext, readerDataListResponse.message, Toast.LENGTH_SHORT).show()
                  } else {
                      // hasNextPage is read from the top-level response and decides whether the
                      // next pull-up fetches another page.
                      hasNextPage = readerDataListResponse.hasNextPage ?: false
                      // 请求成功，提取 data 并使用 Gson 解析，兼容 data.list、data 作为数组以及 data 为单个对象的情况
                      val itemList: List<ReaderDataListResponse.Item> = try {
                          // The raw body is parsed a second time so that "data" can be an array,
                          // an object holding "list", or a single object. For example,
                          // {"code":0,"data":{...}} with no "list" key becomes a one-item list.
                          // Any exception here yields an empty list.
                          val root = JSONObject(t)
                          val code = root.optInt("code", -1)
                          if (code != 0) emptyList() else {
                              val dataNode = root.opt("data")
                              when (dataNode) {
                                  is JSONArray -> {
                                      val type = object : TypeToken<List<ReaderDataListResponse.Item>>() {}.type
                                      gson.fromJson<List<ReaderDataListResponse.Item>>(dataNode.toString(), type) ?: emptyList()
                                  }
                                  is JSONObject -> {
                                      val listNode = dataNode.optJSONArray("list")
                                      if (listNode != null) {
                                          val type = object : TypeToken<List<ReaderDataListResponse.Item>>() {}.type
                                          gson.fromJson<List<ReaderDataListResponse.Item>>(listNode.toString(), type) ?: emptyList()
                                      } else {
                                          // An object without a "list" array is treated as a
                                          // single item.
                                          val single = gson.fromJson(dataNode.toString(), ReaderDataListResponse.Item::class.java)
                                          if (single != null) listOf(single) else emptyList()
                                      }
                                  }
                                  else -> emptyList()
                              }
                          }
                      } catch (e: Exception) {
                          emptyList()
                      }

                      // On refresh the old items are cleared, and any earlier no-more-data footer
                      // state is reset so that load-more works again.
                      if (isRefresh) {
                          allItems.clear()
                          mBinding?.refreshLayout?.resetNoMoreData()
                      }
                      allItems.addAll(itemList)

                      // The empty view is shown only when the accumulated list is empty, so an
                      // empty later page keeps the rows already shown.
                      if (allItems.isEmpty()) {
                          // 没有数据
                          mBinding?.llEmpty?.visible()
                          mBinding?.rcvReader?.invisible()
                          readerAdapter.submitList(emptyList(), isRefresh)
                      } else {
                          mBinding?.llEmpty?.invisible()
                          mBinding?.rcvReader?.visible()
                          // The full accumulated list is passed on every update, with isRefresh
                          // forwarded to the adapter.
                          readerAdapter.submitList(allItems, isRefresh)
                      }
                  }
              }

              override fun onError(response: Response, code: Int, e: Exception) {
                // 需要复位刷新
                if (isLoadMore) page--
                reset()
              }
          })
  }

  /**
   * reset finishes both the refresh and load-more states whichever one started the request, and
   * removes the loading indicator.
   */
  private fun reset() {
    mBinding?.refreshLayout?.finishRefresh()
    mBinding?.refreshLayout?.finishLoadMore()
    removeLoad()
  }


  // 当前列表已加载的全部条目
  private val allItems = mutableListOf<ReaderDataListResponse.Item>()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    mBinding?.rcvReader?.adapter = readerAdapter
    mBinding?.rcvReader?.layoutManager = LinearLayoutManager(requireContext())
    mBinding?.rcvReader?.addDividingWithLinearLayoutManager(getDp(5), getColorRes(R.color.transparent))

    // 下拉刷新
    mBinding?.refreshLayout?.setOnRefreshListener {
        page = 1
        loadReaders(true)
    }
    // 上拉加载
    mBinding?.refreshLayout?.setOnLoadMoreListener {
        // When there is no next page, page is not advanced; after a two-second coroutine delay the
        // footer switches to its no-more-data state.
        if (hasNextPage) {
            page++
            loadReaders(false, true)
        }else {
          lifecycleScope.launch {
            delay(2000)
            mBinding?.refreshLayout?.finishLoadMoreWithNoMoreData()
          }
        }
    }
    // 配置输入监听
    mBinding?.etSearch?.apply {
      imeOptions = EditorInfo.IME_ACTION_SEARCH
      setSingleLine()
      setOnEditorActionListener { textView, i, keyEvent ->
        if (i == EditorInfo.IME_ACTION_SEARCH) {
          val input = textView.text.toString()
          // A search starts only when nothing is loading. An empty input is stored as is, and
          // fillReaderQueryParams then sends no keyword, which clears the search.
          if (!isLoading()) {
            addLoad()
            searchText = input
            page = 1
            loadReaders(true)
          }
        }
        // Returning true consumes every editor action, including actions other than search.
        true
      }
    }
    // 筛选
    mBinding?.btnFilter?.setOnClickListener {
      // The filter screen receives the current start time and over-limit state; its OK result
      // resets page to 1 and reloads the list.
      jumpFilter()
    }
    // 查询第一页数据列表
    loadReaders(true)
  }

}
