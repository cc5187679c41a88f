package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * Email login; app names the partner app to the backend and is always sent (the JSON leaves other
 * defaults out).
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class LoginRequest(
    val email: String,
    val password: String,
    @EncodeDefault val app: String = "partner",
)
