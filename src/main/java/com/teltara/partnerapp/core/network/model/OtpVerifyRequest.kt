/*
 * Builds the body for checking an OTP against a phone number.
 */
package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Callers may leave out code, which defaults to empty, and firebaseToken, which defaults to null.
 */
@Serializable
data class OtpVerifyRequest(
    val phone: String,
    val code: String = "",
    @SerialName("firebase_token") val firebaseToken: String? = null,
)
