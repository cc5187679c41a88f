package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.Serializable

/**
 * A session token and the account it belongs to.
 */
@Serializable
data class LoginResponse(
    val token: String,
    val user: User,
)
