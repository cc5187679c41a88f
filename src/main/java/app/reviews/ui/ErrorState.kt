/*
 * A reviews-load failure state carrying one message; equals, hashCode and toString use only that
 * message, so two errors with the same text are equal.
 */
package app.reviews.ui

class ErrorState(val message: String) : ReviewsState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorState) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "Error(message=$message)"
    }
}
