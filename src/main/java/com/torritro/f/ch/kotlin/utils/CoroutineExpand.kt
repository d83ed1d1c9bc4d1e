/*
 * Short helpers that start or switch coroutines on the Main or IO dispatcher, each offered both as
 * an extension and as a plain function taking the scope. There is also a retry loop that blocks
 * the calling thread.
 */
package com.torritro.f.ch.kotlin.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 在主线程启动协程
 */
@JvmName("launchOnUiExt")
fun CoroutineScope.launchOnUi(block: suspend CoroutineScope.() -> Unit): Job =
    launch(Dispatchers.Main, block = block)

fun launchOnUi(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launchOnUi(block)

/**
 * 在后台线程（IO）启动协程
 */
@JvmName("launchOnThreadExt")
fun CoroutineScope.launchOnThread(block: suspend CoroutineScope.() -> Unit): Job =
    launch(Dispatchers.IO, block = block)

fun launchOnThread(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launchOnThread(block)

/**
 * 切换到主线程执行
 */
suspend fun <T> withMainThread(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)

/**
 * 同步重试：block 返回 true 即成功；失败时等待 delayMillis 后重试，最多执行 retryCount 次
 * @param onRetry 每次重试前回调，参数为已失败的次数
 */
fun retry(
    retryCount: Int = 3,
    delayMillis: Long = 0L,
    onRetry: (Int) -> Unit = {},
    tag: String = "",
    block: () -> Boolean
): Result<Boolean> {
    var lastError: Throwable? = null
    // A retryCount of zero or less skips the loop, so block is never called and a failure is
    // returned.
    for (attempt in 1..retryCount) {
        try {
            if (block()) return Result.success(true)
        } catch (e: Exception) {
            lastError = e
        }
        // There is no callback or wait after the last attempt. With retryCount 3, onRetry receives
        // 1 and then 2.
        if (attempt < retryCount) {
            onRetry(attempt)
            // Thread.sleep blocks the thread rather than suspending, so a delayed retry holds up
            // whatever thread calls it.
            if (delayMillis > 0) Thread.sleep(delayMillis)
        }
    }
    return Result.failure(lastError ?: IllegalStateException("$tag failed after $retryCount attempts"))
}
