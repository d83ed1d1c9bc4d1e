/*
 * Mutable paging state with a setter for every field: a mode, an index and a size, a hasNext flag,
 * and start and end row keys as Strings. The class keeps index-based and key-based values side by
 * side and checks none of them. Nothing here ties pageMode to which of them are read. A new
 * instance starts with index 0, size 0, hasNext false and null keys.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class PageInfoBean implements Serializable {
    private int pageMode;
    private boolean hasNext;
    private int pageIndex;
    private int pageSize;
    private String endRowKey;
    private String startRowKey;

    public int getPageMode() {
        return pageMode;
    }

    public void setPageMode(int pageMode) {
        this.pageMode = pageMode;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getEndRowKey() {
        return endRowKey;
    }

    public void setEndRowKey(String endRowKey) {
        this.endRowKey = endRowKey;
    }

    public String getStartRowKey() {
        return startRowKey;
    }

    public void setStartRowKey(String startRowKey) {
        this.startRowKey = startRowKey;
    }
}
