package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.Serializable

/**
 * confirm defaults to "DELETE"; password and otp are both optional, null unless given.
 */
@Serializable
data class DeleteAccountRequest(
    val confirm: String = "DELETE",
    val password: String? = null,
    val otp: String? = null,
)
