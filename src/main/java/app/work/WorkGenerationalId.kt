/*
 * Names one generation of a work spec by its id and generation number.
 */
package app.work

data class WorkGenerationalId(
    val workSpecId: String,
    val generation: Int,
)
