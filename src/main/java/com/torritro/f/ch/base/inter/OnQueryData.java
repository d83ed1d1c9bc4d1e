/*
 * Declares a single callback, and each implementer decides how one call turns into a data fetch.
 */
package com.torritro.f.ch.base.inter;

/**
 * Loads the list of a RefreshListFragment: called on pull-to-refresh (true) and on load-more
 * (false).
 */
public interface OnQueryData {

    void onQuery(boolean isRefresh);
}
