package com.torritro.f.ch.kotlin.utils

/**
 * 富文本中的链接
 */
data class SpanUrl(val url: String)
