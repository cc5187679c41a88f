/*
 * Members state carrying the message shown when loading fails without cache.
 */
package attendance

data class MembersError(val message: String) : MembersState()
