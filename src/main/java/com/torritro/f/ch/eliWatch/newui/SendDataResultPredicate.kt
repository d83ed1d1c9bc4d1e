package com.torritro.f.ch.eliWatch.newui

/**
 * Maps a nullable Boolean to true only when it is true; null and false both give false.
 */
object SendDataResultPredicate : (Boolean?) -> Boolean {
    override fun invoke(value: Boolean?): Boolean {
        return value == true
    }
}
