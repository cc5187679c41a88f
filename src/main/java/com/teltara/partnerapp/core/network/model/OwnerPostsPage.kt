/*
 * One page of posts; absent items decodes as an empty list, and absent next_cursor as null.
 */
package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OwnerPostsPage(
    val items: List<OwnerPost> = emptyList(),
    @SerialName("next_cursor") val nextCursor: Int? = null,
)
