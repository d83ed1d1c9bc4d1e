/*
 * One lazily built Gson instance is shared by the JSON helpers. The default lazy delegate is
 * synchronized, so concurrent first uses build it only once.
 */
package com.torritro.f.ch.kotlin.utils

import com.google.gson.Gson
import com.google.gson.JsonElement

/**
 * 共用的 Gson 实例
 */
@get:JvmName("gsonInstance")
val gson: Gson by lazy { Gson() }

fun getGson(): Gson = gson

/**
 * 对象转 JSON 字符串
 */
fun toJsonString(any: Any?): String = gson.toJson(any)

@JvmName("toJsonStringExt")
fun Any?.toJsonString(): String = gson.toJson(this)

/**
 * 接口返回的 data 是否为空：null、空数组、空对象或空字符串
 */
fun isEmptyApiData(data: JsonElement?): Boolean {
    if (data == null || data.isJsonNull) return true
    if (data.isJsonArray) return data.asJsonArray.size() == 0
    if (data.isJsonObject) return data.asJsonObject.size() == 0
    // A string of spaces is not empty. Numbers and booleans, including 0 and false, always count
    // as data.
    if (data.isJsonPrimitive && data.asJsonPrimitive.isString) return data.asString.isEmpty()
    return false
}

@JvmName("isEmptyApiDataExt")
fun JsonElement?.isEmptyApiData(): Boolean = isEmptyApiData(this)
