package com.torritro.f.ch.kotlin.utils

import android.content.Context

/**
 * 应用的 Context（同 appContext）
 */
fun getAppContext(): Context = appContext
