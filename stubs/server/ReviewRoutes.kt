/*
 * Stand-in for the partner backend, which can't be had here: the owner's reviews with replies, and
 * the dashboard figures computed from bookings, payments, seats and reviews.
 */
package stubs.server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Registers the owner-only review and dashboard routes over the in-memory store. The owner's
 * review list returns every review, hidden ones included, but its average, total and unanswered
 * count use only reviews without hidden_at. Replies are set or cleared in place on the stored
 * record. The stats route builds one Figures per owned library from non-cancelled bookings,
 * payments, seats and visible ratings, then sums those figures. An average with no ratings is null
 * here, while the review list gives 0.0.
 */
fun reviewJson(review: Rec): JsonObject =
    review.pick("id", "rating", "comment", "user_name", "owner_reply", "owner_reply_at", "created_at", "hidden_at")

fun Routes.reviewRoutes() {
    api("GET", "reviews/owner") {
        val libraryId = library(query["library_id"]?.toIntOrNull() ?: throw Fail(422, "library_id is required")).id()
        val reviews = store.table("reviews").filter { it.int("library_id") == libraryId }.sortedByDescending { it.str("created_at") }
        val visible = reviews.filter { it.str("hidden_at") == null }
        ok(
            JsonObject(
                mapOf(
                    "reviews" to JsonArray(reviews.map(::reviewJson)),
                    "avg_rating" to JsonPrimitive(if (visible.isEmpty()) 0.0 else visible.map { it.num("rating") }.average()),
                    "total" to JsonPrimitive(visible.size),
                    "unanswered" to JsonPrimitive(visible.count { it.str("owner_reply") == null }),
                ),
            ),
        )
    }

    api("PUT", "reviews/(\\d+)/reply") {
        val review = owned("reviews", id(), "Review")
        review["owner_reply"] = JsonPrimitive(json().need("reply", "Reply"))
        review["owner_reply_at"] = JsonPrimitive(now())
        ok(reviewJson(review))
    }

    api("DELETE", "reviews/(\\d+)/reply") {
        val review = owned("reviews", id(), "Review")
        if (review.str("owner_reply") == null) throw Fail(404, "Review has no reply")
        review["owner_reply"] = JsonNull
        review["owner_reply_at"] = JsonNull
        done("Reply deleted")
    }

    api("GET", "owner/stats") {
        val month = today().substring(0, 7)
        val libraries = store.table("libraries").filter { it.int("owner_id") == user!!.id() }
        val stats = libraries.map { library ->
            val bookings = store.table("bookings")
                .filter { it.int("library_id") == library.id() && it.str("status") != "cancelled" }
            val payments = store.table("payments").filter { it.int("library_id") == library.id() }
            // Earnings: booking prices by booking date plus member fee payments by payment date.
            val earnings = bookings.map { it.str("booking_date")!! to it.num("total_price") } +
                payments.map { it.str("paid_on")!! to it.num("amount") }
            Figures(
                library,
                seats = store.table("seats").count { it.int("library_id") == library.id() },
                occupied = bookings.filter { it.str("booking_date") == today() }.mapNotNull { it.int("seat_id") }.distinct().size,
                bookings = bookings.size,
                todayBookings = bookings.count { it.str("booking_date") == today() },
                total = earnings.sumOf { it.second },
                month = earnings.filter { it.first.startsWith(month) }.sumOf { it.second },
                today = earnings.filter { it.first == today() }.sumOf { it.second },
                ratings = store.table("reviews")
                    .filter { it.int("library_id") == library.id() && it.str("hidden_at") == null }
                    .map { it.num("rating") },
            )
        }
        val ratings = stats.flatMap { it.ratings }
        ok(
            JsonObject(
                mapOf(
                    "today_earnings" to JsonPrimitive(stats.sumOf { it.today }),
                    "month_earnings" to JsonPrimitive(stats.sumOf { it.month }),
                    "total_earnings" to JsonPrimitive(stats.sumOf { it.total }),
                    "today_bookings" to JsonPrimitive(stats.sumOf { it.todayBookings }),
                    "total_seats" to JsonPrimitive(stats.sumOf { it.seats }),
                    "occupied_seats" to JsonPrimitive(stats.sumOf { it.occupied }),
                    "avg_rating" to JsonPrimitive(if (ratings.isEmpty()) null else ratings.average()),
                    "total_reviews" to JsonPrimitive(ratings.size),
                    "libraries" to JsonArray(stats.map { it.json }),
                ),
            ),
        )
    }
}

/** One library's figures for the dashboard. */
private class Figures(
    val library: Rec,
    val seats: Int,
    val occupied: Int,
    val bookings: Int,
    val todayBookings: Int,
    val total: Double,
    val month: Double,
    val today: Double,
    val ratings: List<Double>,
) {
    val json: JsonObject
        get() = JsonObject(
            library.pick("id", "name", "city") + mapOf(
                "total_seats" to JsonPrimitive(seats),
                "total_bookings" to JsonPrimitive(bookings),
                "today_bookings" to JsonPrimitive(todayBookings),
                "total_earnings" to JsonPrimitive(total),
                "month_earnings" to JsonPrimitive(month),
                "avg_rating" to JsonPrimitive(if (ratings.isEmpty()) null else ratings.average()),
                "total_reviews" to JsonPrimitive(ratings.size),
            ),
        )
}
