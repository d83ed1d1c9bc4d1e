package com.torritro.f.ch.kotlin.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 布局中使用的 FrameLayout
 */
open class BaseFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
