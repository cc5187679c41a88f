/*
 * Maintenance flag with an optional message, disabled and null by default; toString labels it
 * Maintenance.
 */
package app.config

data class MaintenanceState(
    val message: String? = null,
    val enabled: Boolean = false
) {
    override fun toString() = "Maintenance(enabled=${this.enabled}, message=${this.message})"
}
