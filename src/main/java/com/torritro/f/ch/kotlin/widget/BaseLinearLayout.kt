package com.torritro.f.ch.kotlin.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 布局中使用的 LinearLayout
 */
open class BaseLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
