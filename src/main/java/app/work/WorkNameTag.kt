/*
 * Pairs a work name with an optional tag, which may be null.
 */
package app.work

class WorkNameTag(
    val name: String,
    val tag: String?,
)
