/*
 * Renders an info row with the same content handling as ConfigItemView, plus styling hooks that
 * can all be set from XML: compact mode, a minimum width for the value, divider color and size,
 * content padding, and text size and color for each text. Init reads every attribute and applies
 * the content first, then the compact defaults, then the explicit attributes, so explicit values
 * win; the state Bean is created last. bindData rewrites the texts, click handler and arrow from a
 * Bean, and it prefers the XML value color over the arrow-based color.
 */
package com.torritro.f.ch.nfc.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams

import com.torritro.f.ch.R
import com.torritro.f.ch.databinding.ViewDeviceInfoItemBinding
import com.torritro.f.ch.kotlin.utils.gone
import com.torritro.f.ch.kotlin.utils.onClick
import com.torritro.f.ch.kotlin.utils.setVisible
import com.torritro.f.ch.kotlin.utils.visible

class DeviceInfoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewDeviceInfoItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null through init, so setters run from init do not record anything into it.
     */
    private var mBean: Bean? = null
    /**
     * Keeps the XML value color so that bindData does not replace it with the arrow-based color.
     */
    private var customValueTextColor: ColorStateList? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.DeviceInfoItemView, defStyleAttr, 0)

        // Attribute indices within R.styleable.DeviceInfoItemView
        val title = a.getString(11)
        val value = a.getString(17)
        val valueHint = a.getString(18)
        val needEndArrow = a.getBoolean(9, true)
        val hint = a.getString(12)
        val showLine = a.getBoolean(10, true)
        val compactMode = a.getBoolean(0, false)
        // -1 marks the attribute as absent; 0 and above are applied.
        val valueMinWidth = a.getDimensionPixelSize(21, -1)

        title?.let { binding.tvTitle.text = it }
        value?.let { binding.tvValue.text = it }
        hint?.let { setTitleDes(it) }
        valueHint?.let { setValueHint(it) }
        binding.ivEnd.setVisible(needEndArrow)
        binding.line.setVisible(showLine)

        // Runs before the width, line, padding and text attributes below, so any of those set
        // explicitly override the compact defaults. For example, compact mode with an 80px value
        // minimum width ends at 80px, not dp(120).
        if (compactMode) {
            setCompactMode(true)
        }
        if (valueMinWidth >= 0) {
            setValueMinWidth(valueMinWidth)
        }
        if (a.hasValue(6)) {
            setLineColor(a.getColor(6, Color.TRANSPARENT))
        }
        if (a.hasValue(7)) {
            setLineHeight(a.getDimensionPixelSize(7, 0))
        }
        if (a.hasValue(8)) {
            setLineWidth(a.getDimensionPixelSize(8, 0))
        }
        // The general padding (index 1) is the fallback for start, top, end and bottom
        if (a.hasValue(1)) {
            // For a padding of 12px with only index 4 set to 8px, the result is start 8, top 12,
            // end 12 and bottom 12.
            val padding = a.getDimensionPixelSize(1, 0)
            setContentPadding(
                a.getDimensionPixelSize(4, padding),
                a.getDimensionPixelSize(5, padding),
                a.getDimensionPixelSize(3, padding),
                a.getDimensionPixelSize(2, padding)
            )
        } else if (a.hasValue(4) ||
            a.hasValue(5) ||
            a.hasValue(3) ||
            a.hasValue(2)
        ) {
            // Without the general padding, any side that is not given defaults to 0.
            setContentPadding(
                a.getDimensionPixelSize(4, 0),
                a.getDimensionPixelSize(5, 0),
                a.getDimensionPixelSize(3, 0),
                a.getDimensionPixelSize(2, 0)
            )
        }

        applyTextAppearance(a, binding.tvTitle, 16, 15)
        applyTextAppearance(a, binding.tvValue, 23, 22)
        applyTextAppearance(a, binding.tvTitleDes, 14, 13)
        applyTextAppearance(a, binding.tvValueHint, 20, 19)
        // Uses the same index as the value color in applyTextAppearance. It is null when unset,
        // which lets bindData fall back to the arrow-based colors.
        customValueTextColor = a.getColorStateList(22)
        a.recycle()

        mBean = Bean(title, value, needEndArrow, hint, showLine, valueHint)
    }

    /**
     * Applies the size in pixels, falling back to the view's current size. Applies the color only
     * when the attribute is present and resolves to a non-null list.
     */
    private fun applyTextAppearance(
        a: TypedArray,
        view: TextView,
        sizeAttr: Int,
        colorAttr: Int
    ) {
        if (a.hasValue(sizeAttr)) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(sizeAttr, view.textSize))
        }
        if (a.hasValue(colorAttr)) {
            a.getColorStateList(colorAttr)?.let { view.setTextColor(it) }
        }
    }

    /**
     * Truncates toward zero: 14 at density 2.75 is 38.5, which gives 38.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    fun getRootContainer(): ViewDeviceInfoItemBinding = binding

    fun bindData(bean: Bean) {
        binding.tvTitle.text = bean.title
        onClick(300L, bean.onClick ?: mBean?.onClick ?: {})
        if (bean.needEndArrow) {
            binding.ivEnd.visible()
        } else {
            binding.ivEnd.gone()
            binding.root.isEnabled = false
        }
        binding.tvValue.text = bean.value
        setTitleDes(bean.hint)
        controlLine(bean.showLine)
        // let returns the Unit from setTextColor, so the elvis branch runs only when
        // customValueTextColor is null.
        customValueTextColor?.let {
            binding.tvValue.setTextColor(it)
        } ?: if (bean.needEndArrow) {
            binding.tvValue.setTextColor(resources.getColorStateList(R.color.color_title))
        } else {
            binding.tvValue.setTextColor(resources.getColorStateList(R.color.color_des))
        }
    }

    fun controlLine(show: Boolean) {
        mBean?.showLine = show
        binding.line.setVisible(show)
    }

    fun setClick(click: (View) -> Unit) {
        mBean?.onClick = click
        onClick(300L, mBean?.onClick ?: {})
    }

    /**
     * Only true has an effect; false leaves the current styling as it is. The text sizes are set
     * through textSize, which uses scaled-pixel units.
     */
    fun setCompactMode(compact: Boolean) {
        if (compact) {
            binding.contentContainer.setPaddingRelative(0, dp(14), 0, dp(14))
            binding.tvTitle.textSize = 14f
            binding.tvValue.textSize = 14f
            binding.ivEnd.updateLayoutParams {
                width = dp(26)
                height = dp(26)
            }
            setValueMinWidth(dp(120))
            setLineColor(Color.parseColor("#D6D6D6"))
        }
    }

    /**
     * Each side is clamped so that negative values become 0.
     */
    fun setContentPadding(startPadding: Int, topPadding: Int, endPadding: Int, bottomPadding: Int) {
        binding.contentContainer.setPaddingRelative(
            startPadding.coerceAtLeast(0),
            topPadding.coerceAtLeast(0),
            endPadding.coerceAtLeast(0),
            bottomPadding.coerceAtLeast(0)
        )
    }

    fun setLineColor(color: Int) {
        binding.line.setBackgroundColor(color)
    }

    fun setLineHeight(heightPx: Int) {
        binding.line.updateLayoutParams {
            height = heightPx.coerceAtLeast(0)
        }
    }

    /**
     * A zero or negative width stretches the line with MATCH_PARENT: -5 gives MATCH_PARENT, while
     * 40 gives 40px.
     */
    fun setLineWidth(widthPx: Int) {
        binding.line.updateLayoutParams {
            width = if (widthPx > 0) widthPx else ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    fun setTitleDes(des: String?) {
        mBean?.hint = des
        if (des.isNullOrEmpty()) {
            binding.tvTitleDes.gone()
        } else {
            binding.tvTitleDes.text = des
            binding.tvTitleDes.visible()
        }
    }

    fun setValue(value: String) {
        mBean?.value = value
        binding.tvValue.text = value
    }

    fun setValueHint(valueHint: String?) {
        mBean?.valueHint = valueHint
        if (valueHint.isNullOrEmpty()) {
            binding.tvValueHint.gone()
        } else {
            binding.tvValueHint.text = valueHint
            binding.tvValueHint.visible()
        }
    }

    /**
     * Gives the value and the value hint the same minimum width.
     */
    fun setValueMinWidth(widthPx: Int) {
        binding.tvValue.minWidth = widthPx
        binding.tvValueHint.minWidth = widthPx
    }

    /**
     * showLine defaults to false here while the XML default is true, so a Bean built with defaults
     * hides the divider in bindData.
     */
    data class Bean(
        var title: String?,
        var value: String? = null,
        var needEndArrow: Boolean = true,
        var hint: String? = null,
        var showLine: Boolean = false,
        var valueHint: String? = null,
        var onClick: ((View) -> Unit)? = null
    )
}
