/*
 * Click callback that selects a team member by writing it into a MutableState, so any composable
 * reading that state recomposes with the new member.
 */
package app.library.ui;

import androidx.compose.runtime.MutableState;

import com.teltara.partnerapp.core.network.model.TeamMember;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TeamMemberSelectAction implements Function0 {

    /**
     * The default branch and case 1 both store the same member, so the value has no effect on the
     * outcome.
     */
    public final int variant;
    public final TeamMember member;
    public final MutableState selected;

    public TeamMemberSelectAction(TeamMember member, MutableState mutableState, int variant) {
        this.variant = variant;
        this.member = member;
        this.selected = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;

        switch (variant) {
            default: {
                List list = PartnerSections.facilityOptions;
                selected.setValue(member);
                return unit;
            }
            case 1: {
                List list2 = PartnerSections.facilityOptions;
                selected.setValue(member);
                return unit;
            }
        }
    }
}
