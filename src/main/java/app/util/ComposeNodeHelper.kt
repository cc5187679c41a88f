package app.util

/** The hash step that value classes' hashCode chains: the value added to what came before, times the factor. */
object ComposeNodeHelper {
    @JvmStatic
    fun mixHash(value: Int, acc: Int, factor: Int): Int = (value + acc) * factor
}
