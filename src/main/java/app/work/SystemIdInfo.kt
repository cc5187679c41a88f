/*
 * Holds a work spec id, its generation and the system id assigned to that pair.
 */
package app.work

data class SystemIdInfo(
    val workSpecId: String,
    val generation: Int,
    val systemId: Int,
)
