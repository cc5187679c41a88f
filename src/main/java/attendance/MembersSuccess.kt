/*
 * Members state holding the loaded list, from cache or server.
 */
package attendance

import com.teltara.partnerapp.core.network.model.Member

data class MembersSuccess(val members: List<Member>) : MembersState()
