/*
 * Lets each launch of an Activity Result request carry its own callback. The constructor registers
 * a single launcher whose result handler forwards to whatever callback is stored at that moment.
 * launch stores the callback and then starts the request. When the result arrives, the handler
 * takes the stored callback, clears it and invokes it once.
 */
package com.torritro.f.ch.kotlin.utils

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * 页面结果的注册与回调：需在页面创建时（属性初始化时）生成，launch 时传入本次的回调
 */
class ActivityResultHelper<I, O>(caller: ActivityResultCaller, contract: ActivityResultContract<I, O>) {

    private var callback: ((O) -> Unit)? = null

    private val launcher: ActivityResultLauncher<I> = caller.registerForActivityResult(contract) { result ->
        val block = callback
        // The slot is cleared before invoking, so a callback that launches again keeps its newly
        // stored callback.
        callback = null
        block?.invoke(result)
    }

    fun launch(input: I, callback: (O) -> Unit) {
        // A second launch before the first result arrives overwrites the slot, so only the latest
        // callback receives a result.
        this.callback = callback
        launcher.launch(input)
    }
}

/**
 * 启动页面并等待返回结果
 */
@JvmName("activityForResultExt")
fun ActivityResultCaller.activityForResult(): ActivityResultHelper<Intent, ActivityResult> =
    ActivityResultHelper(this, ActivityResultContracts.StartActivityForResult())

fun activityForResult(caller: ActivityResultCaller): ActivityResultHelper<Intent, ActivityResult> = caller.activityForResult()

/**
 * 一次申请多个权限
 */
fun multiplePermissionsForResult(caller: ActivityResultCaller): ActivityResultHelper<Array<String>, Map<String, Boolean>> =
    ActivityResultHelper(caller, ActivityResultContracts.RequestMultiplePermissions())
