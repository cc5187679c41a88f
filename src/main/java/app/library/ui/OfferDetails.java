/*
 * Renders an offer as up to three lines of text: a bold title, an optional accent-colored code
 * line and an optional muted validity line. A line whose data is missing is left out, so an offer
 * with no code and no dates shows only its title.
 */
package app.library.ui;

import androidx.compose.material3.MaterialTheme;
import app.ui.ComposeJava;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.theme.AppTheme;

import com.teltara.partnerapp.core.network.model.Offer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OfferDetails implements Function2 {

    public final Offer offer;

    public OfferDetails(Offer offer) {
        this.offer = offer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Offer offer = this.offer;
            // Inactive offers get " (band)" appended; for example, title "Morning" with active
            // false shows "Morning (band)".
            String title = offer.getTitle() + (!offer.getActive() ? " (band)" : "");
            Composer textComposer = composer;
            Composer bodyComposer = textComposer;
            ComposeJava.Text__4IGK_g(title, null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, textComposer, 196608, 0, 131038);
            String code = offer.getCode();
            // The code line is emitted only when a code exists, so it sits in its own replace
            // group to keep the composition slots aligned whether or not it appears.
            bodyComposer.startReplaceGroup(-920627024);
            if (code != null) {
                String string = "Code: ".concat(code);
                TextStyle bodySmall = MaterialTheme.INSTANCE.getTypography(bodyComposer, MaterialTheme.$stable).getBodySmall();
                long accent = AppTheme.accent();
                ComposeJava.Text__4IGK_g(string, null, accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall, bodyComposer, 384, 0, 65530);
            }
            bodyComposer.endReplaceGroup();
            String validFrom = offer.getValidFrom();
            // Suffixes each bound: a start "A" becomes "A se" and an end "B" becomes "B tak".
            if (validFrom != null) {
                validFrom = validFrom.concat(" se");
            }
            String validTo = offer.getValidTo();
            // Joins the non-null validity bounds with a space
            String caughtString = kotlin.collections.CollectionsKt.joinToString(kotlin.collections.ArraysKt.filterNotNull(new String[]{validFrom, validTo != null ? validTo.concat(" tak") : null}), " ", "", "", -1, "...", null);
            // Empty only when both bounds are null. An end "B" alone gives "B tak", both give "A
            // se B tak", and neither hides the line; limit -1 means no truncation.
            if (caughtString.length() > 0) {
                TextStyle bodySmall2 = MaterialTheme.INSTANCE.getTypography(bodyComposer, MaterialTheme.$stable).getBodySmall();
                long muted = AppTheme.mutedText();
                ComposeJava.Text__4IGK_g(caughtString, null, muted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall2, bodyComposer, 384, 0, 65530);
            }
        }
        return Unit.INSTANCE;
    }
}
