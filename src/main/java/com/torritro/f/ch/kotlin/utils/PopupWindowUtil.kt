/*
 * Places this PopupWindow beside an anchor view, above or below it and lined up with its start or
 * end edge. The anchor's window position and the decor view's size pick the side, the gravity and
 * the offsets; a popup already showing is moved, and otherwise it is shown.
 */
package com.torritro.f.ch.kotlin.utils

import android.graphics.Point
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow

import androidx.activity.ComponentActivity

import com.torritro.f.ch.R

fun PopupWindow.showAtView(
    anchor: View,
    activity: ComponentActivity,
    alignEnd: Boolean,
    xOffset: Int = 0,
    yOffset: Int = 0,
    showBelow: Boolean? = null,
    animStyle: Int? = null
) {
    // Filled by getLocationInWindow with the anchor's top-left x and y in window coordinates.
    val location = intArrayOf(0, 0)
    val screenSize = Point().apply {
        x = activity.window.decorView.width
        y = activity.window.decorView.height
    }
    anchor.getLocationInWindow(location) // 控件距离屏幕左上角的距离
    // A non-null showBelow forces the side; otherwise, with decor height 2000 and anchor top 600,
    // 600 < 1000, so the popup goes below.
    if (showBelow ?: (location[1] < screenSize.y / 2)) { // Y 小于屏幕高的一半，显示在下面
        if (alignEnd) { // 可控件右侧对齐
            animationStyle = animStyle ?: R.style.PopupWindowScaleEndTopIn
            // With END gravity, x counts from the right edge: width 1080, anchor left 900 and
            // width 100 give x = 80, so the popup's right edge matches the anchor's.
            val x = screenSize.x - location[0] - anchor.width
            val y = location[1] + anchor.height
            // update keeps the current width and height and only moves the popup.
            if (isShowing) {
                update(x + xOffset, y + yOffset, width, height)
            } else {
                // alignEnd 用 end，否则用 start
                showAtLocation(anchor, Gravity.END or Gravity.TOP, x + xOffset, y + yOffset)
            }
        } else { // 可控件左侧对齐
            animationStyle = animStyle ?: R.style.PopupWindowScaleStartTopIn
            val x = location[0]
            val y = location[1] + anchor.height
            if (isShowing) {
                update(x + xOffset, y + yOffset, width, height)
            } else {
                // alignEnd 用 end，否则用 start
                showAtLocation(anchor, Gravity.START or Gravity.TOP, x + xOffset, y + yOffset)
            }
        }
    } else { // Y 大于屏幕高的一半，显示在上面
        if (alignEnd) { // 可控件右侧对齐
            animationStyle = animStyle ?: R.style.PopupWindowScaleEndTopInToTop
            val x = screenSize.x - location[0] - anchor.width
            // With BOTTOM gravity, y counts up from the bottom edge to the anchor's top: height
            // 2000 and top 1500 give 500.
            val y = screenSize.y - location[1]
            if (isShowing) {
                update(x + xOffset, y + yOffset, width, height)
            } else {
                // alignEnd 用 end，否则用 start
                showAtLocation(anchor, Gravity.END or Gravity.BOTTOM, x + xOffset, y + yOffset)
            }
        } else { // 可控件左侧对齐
            animationStyle = animStyle ?: R.style.PopupWindowScaleStartTopInToTop
            val x = location[0]
            val y = screenSize.y - location[1]
            if (isShowing) {
                update(x + xOffset, y + yOffset, width, height)
            } else {
                // alignEnd 用 end，否则用 start
                showAtLocation(anchor, Gravity.START or Gravity.BOTTOM, x + xOffset, y + yOffset)
            }
        }
    }
}
