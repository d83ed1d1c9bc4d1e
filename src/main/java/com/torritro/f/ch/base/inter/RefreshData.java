/*
 * Single-method contract that lets a caller ask for a reload without knowing how the implementer
 * gets its data.
 */
package com.torritro.f.ch.base.inter;

/**
 * A list screen that can reload its data.
 */
public interface RefreshData {

    void refreshData();
}
