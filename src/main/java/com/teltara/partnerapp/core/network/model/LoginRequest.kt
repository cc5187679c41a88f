package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.Serializable

/**
 * Email login; app names the partner app to the backend.
 */
@Serializable
data class LoginRequest(
    val email: String,
    val password: String,
    val app: String = "partner",
)
