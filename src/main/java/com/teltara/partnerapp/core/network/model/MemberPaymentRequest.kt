/*
 * Serializable payment body; when omitted, months defaults to 1 and method to "cash".
 */
package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class MemberPaymentRequest(
    val amount: Double,
    val months: Int = 1,
    val method: String = "cash"
)
