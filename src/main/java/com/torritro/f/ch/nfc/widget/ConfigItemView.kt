/*
 * Renders one settings row through view binding: a title, a value, an optional title description,
 * an optional value hint, an end arrow and a divider line. The first content comes from XML
 * attributes, and a Bean keeps a copy of that state so that later setters and bindData can fall
 * back to it, most clearly for the click handler. Each setter writes both the Bean field and the
 * matching view, while bindData overwrites the views from a Bean the caller passes in.
 */
package com.torritro.f.ch.nfc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.torritro.f.ch.R
import com.torritro.f.ch.databinding.ViewConfigItemBinding
import com.torritro.f.ch.kotlin.utils.gone
import com.torritro.f.ch.kotlin.utils.onClick
import com.torritro.f.ch.kotlin.utils.setVisible
import com.torritro.f.ch.kotlin.utils.visible

class ConfigItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewConfigItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the current row state. It stays null until the end of init, so setters called from
     * init change only the views.
     */
    private var mBean: Bean? = null

    init {
        val a =
            context.obtainStyledAttributes(attrs, R.styleable.ConfigItemView, 0, 0)

        // Attribute indices within R.styleable.ConfigItemView
        val title = a.getString(2)
        val value = a.getString(4)
        val valueHint = a.getString(5)
        val needEndArrow = a.getBoolean(0, true)
        val hint = a.getString(3)
        val showLine =
            a.getBoolean(1, true)
        title?.let { binding.tvTitle.setText(it) }
        value?.let { binding.tvValue.setText(it) }
        // mBean is still null at this point, so setTitleDes and setValueHint update only the
        // views; the Bean built below carries hint and valueHint instead.
        hint?.let { setTitleDes(it) }
        valueHint?.let { setValueHint(it) }
        binding.ivEnd.setVisible(needEndArrow)
        binding.line.setVisible(showLine)
        val bean = Bean(title, value, needEndArrow, hint, showLine, valueHint)
        this.mBean = bean
        a.recycle()
    }

    fun getRootContainer(): ViewConfigItemBinding {
        return binding
    }

    /**
     * The click handler falls back from bean.onClick to the handler stored by setClick, then to a
     * no-op. Only needEndArrow set to false touches the root's enabled flag, and it also picks
     * color_des for the value text; true picks color_title.
     */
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
        if (bean.needEndArrow) {
            binding.tvValue.setTextColor(resources.getColorStateList(R.color.color_title))
        } else {
            binding.tvValue.setTextColor(resources.getColorStateList(R.color.color_des))
        }
    }

    fun controlLine(show: Boolean) {
        this.mBean?.showLine = show
        binding.line.setVisible(show)
    }

    /**
     * Stores the handler in mBean first, so a later bindData whose Bean has no onClick reuses it.
     */
    fun setClick(click: (View) -> Unit) {
        this.mBean?.onClick = click
        this.onClick(300L, mBean?.onClick ?: {})
    }

    fun setTitleDes(des: String?) {
        this.mBean?.hint = des
        if (des.isNullOrEmpty()) {
            binding.tvTitleDes.gone()
        } else {
            binding.tvTitleDes.text = des
            binding.tvTitleDes.visible()
        }
    }

    fun setValue(value: String) {
        this.mBean?.value = value
        binding.tvValue.text = value
    }

    fun setValueHint(valueHint: String?) {
        this.mBean?.valueHint = valueHint
        if (valueHint.isNullOrEmpty()) {
            binding.tvValueHint.gone()
        } else {
            binding.tvValueHint.text = valueHint
            binding.tvValueHint.visible()
        }
    }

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
