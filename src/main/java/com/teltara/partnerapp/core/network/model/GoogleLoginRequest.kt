package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Google sign-in: the ID token from the account chooser.
 */
@Serializable
data class GoogleLoginRequest(
    @SerialName("id_token") val idToken: String,
)
