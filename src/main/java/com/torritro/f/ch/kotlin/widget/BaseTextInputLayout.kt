/*
 * Open TextInputLayout subclass for layouts; its three constructors forward unchanged to the
 * Material parent, so both XML inflation and code can create it.
 */
package com.torritro.f.ch.kotlin.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

/**
 * 布局中使用的 TextInputLayout
 */
open class BaseTextInputLayout : TextInputLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
