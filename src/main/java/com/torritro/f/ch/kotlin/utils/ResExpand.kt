/*
 * Resource and density lookups that always go through the application context, each offered as an
 * extension, a property and a plain function. @JvmName gives the Java-visible forms distinct
 * names.
 */
package com.torritro.f.ch.kotlin.utils

import android.content.Context
import android.util.DisplayMetrics
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.torritro.f.ch.ApplicationEx

/**
 * 应用的 Context
 */
val appContext: Context
    get() = ApplicationEx.getInstance()

fun getColorRes(@ColorRes colorRes: Int): Int = ContextCompat.getColor(appContext, colorRes)

@JvmName("getColorResExt")
fun Int.getColorRes(): Int = getColorRes(this)

/**
 * 颜色资源 id 转颜色值
 */
val Int.colorRes: Int
    @JvmName("colorResOf")
    get() = getColorRes(this)

fun getStrRes(@StringRes strRes: Int): String = appContext.getString(strRes)

fun getStrRes(context: Context, @StringRes strRes: Int): String = context.getString(strRes)

/**
 * The application's words: a screen's field initialisers ask before the screen is attached
 * (AlertDetailsActivity's page titles), when its own resources are not there yet.
 */
@JvmName("getStrResExt")
fun Context.getStrRes(@StringRes strRes: Int): String = appContext.getString(strRes)

/**
 * 字符串资源 id 转字符串
 */
val Int.strRes: String
    @JvmName("strResOf")
    get() = getStrRes(this)

/**
 * The density comes from the application's resources, not from any particular screen's context.
 */
fun getDisplayMetrics(): DisplayMetrics = appContext.resources.displayMetrics

/**
 * dp 转 px
 */
fun getDp(dp: Int): Int = (dp * getDisplayMetrics().density + 0.5f).toInt()

/**
 * The Float form is not rounded. At density 2.75, 10f gives 27.5f, while the Int form adds 0.5 and
 * truncates, giving 28.
 */
fun getDp(dp: Float): Float = dp * getDisplayMetrics().density

@JvmName("getDpExt")
fun Int.getDp(): Int = getDp(this)

val Int.dp: Int
    @JvmName("dpOf")
    get() = getDp(this)

val Float.dp: Float
    @JvmName("dpOfFloat")
    get() = getDp(this)
