/*
 * Click callback that selects an owner post by storing it in a MutableState, which makes readers
 * of that state recompose with the new post.
 */
package app.library.ui;

import androidx.compose.runtime.MutableState;

import com.teltara.partnerapp.core.network.model.OwnerPost;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OwnerPostSelectAction implements Function0 {

    /**
     * Either branch sets the state to the same post, so the outcome is identical for every value.
     */
    public final int variant;
    public final OwnerPost post;
    public final MutableState selected;

    public OwnerPostSelectAction(OwnerPost post, MutableState selected, int variant) {
        this.variant = variant;
        this.post = post;
        this.selected = selected;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;

        switch (variant) {
            case 0: {
                List list = PartnerSections.facilityOptions;
                selected.setValue(post);
                return unit;
            }
            default: {
                List list2 = PartnerSections.facilityOptions;
                selected.setValue(post);
                return unit;
            }
        }
    }
}
