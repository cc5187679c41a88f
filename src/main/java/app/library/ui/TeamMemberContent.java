/*
 * Supplies two kinds of team member content, chosen by variant: 0 shows a title text, and any
 * other value shows the member's avatar.
 */
package app.library.ui;

import app.ui.ComposeJava;
import androidx.compose.runtime.Composer;

import com.teltara.partnerapp.core.network.model.TeamMember;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TeamMemberContent implements Function2 {

    public final int variant;
    public final TeamMember member;

    public TeamMemberContent(TeamMember member, int variant) {
        this.variant = variant;
        this.member = member;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // Reuses the earlier text when nothing changed and the composer is skipping.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Shows "Team member" when no member is set and "Badlein" when one is.
                    ComposeJava.Text__4IGK_g(this.member == null ? "Team member" : "Badlein", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    TeamMember teamMember = this.member;
                    // Needs a non-null member, since its name and photo are read directly. The
                    // photo path is passed through PartnerSections.toAbsoluteUrl before the avatar
                    // receives it.
                    PartnerSections.ProfileAvatar(teamMember.getName(), PartnerSections.toAbsoluteUrl(teamMember.getPhoto()), composer2, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
