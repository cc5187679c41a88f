package app.bookings

class ListIndexLambda(
    private val items: List<*>,
    private val kind: Int,
) : Function1<Int, Any?> {
    // Content type of the item at the index; it is always null.
    override fun invoke(index: Int): Any? {
        // Still reads the item, so an out-of-range index throws.
        items[index]
        return null
    }
}
