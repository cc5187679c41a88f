/*
 * Click callback that marks an offer as selected by writing it into a MutableState, so every
 * composable reading that state recomposes.
 */
package app.library.ui;

import androidx.compose.runtime.MutableState;

import com.teltara.partnerapp.core.network.model.Offer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OfferSelectAction implements Function0 {

    /**
     * Both the 0 branch and the other branch write the same offer into the state, so the value
     * does not change the result.
     */
    public final int variant;
    public final Offer offer;
    public final MutableState selected;

    public OfferSelectAction(Offer offer, MutableState selected, int variant) {
        this.variant = variant;
        this.offer = offer;
        this.selected = selected;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;

        switch (variant) {
            case 0: {
                List list = PartnerSections.facilityOptions;
                selected.setValue(offer);
                return unit;
            }
            default: {
                List list2 = PartnerSections.facilityOptions;
                selected.setValue(offer);
                return unit;
            }
        }
    }
}
