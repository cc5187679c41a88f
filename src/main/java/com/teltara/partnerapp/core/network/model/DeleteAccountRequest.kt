package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * confirm defaults to "DELETE"; password and otp are both optional, null unless given.
 * confirm is always sent (the JSON leaves other defaults out).
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class DeleteAccountRequest(
    @EncodeDefault
    val confirm: String = "DELETE",
    val password: String? = null,
    val otp: String? = null,
)
