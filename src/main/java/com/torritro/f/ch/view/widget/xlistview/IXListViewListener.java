/*
 * Callbacks that XListView fires when a refresh or a next-page load starts.
 */
package com.torritro.f.ch.view.widget.xlistview;

/**
 * XListView 下拉刷新、上拉加载回调
 */
public interface IXListViewListener {

    void onRefresh();

    void onLoadMore();
}
