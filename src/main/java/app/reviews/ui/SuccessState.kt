/*
 * The successful reviews-load state, holding the review list, average rating, total and unanswered
 * counts, with equals, hashCode and toString built from all four fields.
 */
package app.reviews.ui

import com.teltara.partnerapp.core.network.model.Review

class SuccessState(
    val reviews: List<Review>,
    val avgRating: Double,
    val total: Int,
    val unanswered: Int
) : ReviewsState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessState) return false
        if (reviews != other.reviews) return false
        // Double.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Double.hashCode.
        if (avgRating.compareTo(other.avgRating) != 0) return false
        if (total != other.total) return false
        if (unanswered != other.unanswered) return false
        return true
    }

    override fun hashCode(): Int {
        var result = reviews.hashCode()
        // Each field is folded in with the multiplier 31; for example, field hashes 1, 2, 3 and 4
        // give ((1*31+2)*31+3)*31+4 = 31810.
        result = 31 * result + avgRating.hashCode()
        result = 31 * result + total.hashCode()
        result = 31 * result + unanswered.hashCode()
        return result
    }

    override fun toString(): String {
        return "Success(reviews=$reviews, avgRating=$avgRating, total=$total, unanswered=$unanswered)"
    }
}
