/*
 * Team form callback: it queues a team update through the view model, then closes the form by
 * clearing the saving flag and the selected member.
 */
package app.library.ui

import androidx.compose.runtime.MutableState
import com.teltara.partnerapp.core.network.model.TeamMember
import java.io.File

class SubmitTeamAction(
    private val viewModel: PostViewModel,
    private val selectedMember: MutableState<TeamMember?>,
    private val saving: MutableState<Boolean>,
) : Function3<String, String, File?, Unit> {
    override fun invoke(name: String, role: String, file: File?) {
        // The member id is read before selectedMember is cleared below, and it is null when no
        // member is selected.
        viewModel.submit("Team update ho gayi", {}, teamUpdateJob(name, role, file, selectedMember.value?.id, viewModel))
        saving.value = false
        selectedMember.value = null
    }
}
