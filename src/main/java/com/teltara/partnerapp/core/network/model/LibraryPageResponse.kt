package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.Serializable

/**
 * The public page of a library with its rating summary.
 */
@Serializable
data class LibraryPageResponse(
    val library: PageLibrary,
    val rating: PageRating? = null,
)
