/*
 * Serializable rating average and count; missing fields decode as zero.
 */
package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class PageRating(
    val avg: Double = 0.0,
    val count: Int = 0,
)
