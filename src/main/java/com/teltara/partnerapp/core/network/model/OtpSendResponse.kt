/*
 * Carries the decoded JSON reply to an OTP send request.
 */
package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any key missing from the reply still decodes.
 */
@Serializable
data class OtpSendResponse(
    val sent: Boolean? = null,
    val allowed: Boolean? = null,
    val provider: String? = null,
    @SerialName("dev_code") val devCode: String? = null,
    @SerialName("resend_in") val resendIn: Int? = null,
)
