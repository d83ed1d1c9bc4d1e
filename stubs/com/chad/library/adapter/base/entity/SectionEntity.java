// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, not served here): only what the app calls.
package com.chad.library.adapter.base.entity;

import java.io.Serializable;

/** A list entry that is either a section header or an item t. */
public abstract class SectionEntity<T> implements Serializable {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
