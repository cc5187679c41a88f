/*
 * Shows a team member's name in bold, followed by their role in small, muted text.
 */
package app.library.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppTheme
import com.teltara.partnerapp.core.network.model.TeamMember

class TeamMemberCard(private val member: TeamMember) {
    @Composable
    operator fun invoke() {
        Text(member.name, fontWeight = FontWeight.Bold)
        // The role code is matched against each option's first value and that option's second
        // value is shown. If nothing matches, the raw role is shown.
        Text(PartnerSections.roleOptions.firstOrNull { it.first == member.role }?.second ?: member.role, style = MaterialTheme.typography.bodySmall, color = AppTheme.mutedText)
    }
}
