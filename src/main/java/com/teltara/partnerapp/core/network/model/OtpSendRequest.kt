/*
 * JSON body with one required string, the phone, sent under the key phone.
 */
package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class OtpSendRequest(
    val phone: String,
)
