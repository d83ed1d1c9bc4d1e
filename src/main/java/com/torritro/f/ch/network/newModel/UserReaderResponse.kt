/*
 * Lists reader entries through BaseApiListResponse, each holding only a non-null id and
 * deviceName.
 */
package com.torritro.f.ch.network.newModel

import androidx.annotation.Keep

@Keep
class UserReaderResponse : BaseApiListResponse<UserReaderResponse.UserReader>() {
    data class UserReader(
        val id: Int,
        val deviceName: String,

    )
}
