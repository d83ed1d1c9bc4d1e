/*
 * Holds the text and styling for one span; a null field means that style is not set.
 */
package com.torritro.f.ch.kotlin.utils

import android.graphics.drawable.Drawable
import android.view.View

/**
 * Every field is mutable except drawableSize. spanWhatList carries extra span objects as Any.
 */
data class SpanBean(
    var text: String?,
    var textColor: Int? = null,
    var textSize: Int? = null,
    var textClickListener: ((view: View?) -> Unit)? = null,
    var typeface: Int? = null,
    var isBold: Boolean? = null,
    var lineHeight: Int? = null,
    var gravity: Int? = null,
    var url: SpanUrl? = null,
    var drawable: Drawable? = null,
    val drawableSize: Int? = null,
    var isUnderlineText: Boolean? = null,
    var underlineColor: Int? = null,
    var strikethroughSpan: Boolean? = null,
    var backgroundColor: Int? = null,
    var spanWhatList: List<Any>? = null
)
