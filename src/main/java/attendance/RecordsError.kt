/*
 * Records state with the message shown when loading fails and nothing was cached.
 */
package attendance

data class RecordsError(val message: String) : QrUiState()
