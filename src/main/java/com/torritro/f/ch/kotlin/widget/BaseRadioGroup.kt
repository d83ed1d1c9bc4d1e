package com.torritro.f.ch.kotlin.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup

/**
 * 布局中使用的 RadioGroup
 */
open class BaseRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RadioGroup(context, attrs)
