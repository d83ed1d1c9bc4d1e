/*
 * Represents one state of an operation: success carrying data, error with optional details,
 * loading, or idle.
 */
package com.torritro.f.ch.eliWatch.viewmodel

sealed class Status<out T> {
    data class Success<out R>(val data: R) : Status<R>()
    data class Error(
        val errorCode: Int?,
        val errorMgs: String?,
        val throwable: Throwable?
    ) : Status<Nothing>()
    object Loading : Status<Nothing>()
    object Idle : Status<Nothing>()
}
