/*
 * Drops rapid repeat clicks: onClick forwards to onSingleClick only when the shared companion
 * acceptClick allows it.
 */
package com.torritro.f.ch.kotlin.utils

import android.view.View

/**
 * @description 防快速点击
 */
interface IOnSingleClickListener : View.OnClickListener {
    companion object {
        var doubleClickSpace = 300L
        /**
         * This value is shared by every implementer, so a click on one view can block clicks on
         * any other view within the window.
         */
        private var lastClickTime = 0L
        fun acceptClick(timeSpace: Long? = null): Boolean {
            val hitTime = timeSpace ?: doubleClickSpace
            val current = System.currentTimeMillis()
            // With a 300 ms window, clicks at 1000 and 1200 give 200 < 300, so the second is
            // rejected and 1000 is kept.
            if (current - lastClickTime < hitTime) return false
            lastClickTime = current
            return true
        }
    }

    override fun onClick(v: View?) {
        if (!acceptClick()) return
        v?.let { onSingleClick(it) }
    }

    fun onSingleClick(view: View) {}
}
