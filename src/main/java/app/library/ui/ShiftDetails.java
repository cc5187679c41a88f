/*
 * Renders a shift summary as three text lines: the bold name, the time range with the monthly
 * price, and the seat and student counts in small muted text.
 */
package app.library.ui;

import androidx.compose.material3.MaterialTheme;
import app.ui.ComposeJava;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.theme.AppTheme;

import com.teltara.partnerapp.core.network.model.Shift;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShiftDetails implements Function2 {

    public final Shift shift;

    public ShiftDetails(Shift shift) {
        this.shift = shift;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // Skips all three lines when nothing changed and the composer is skipping.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Shift shift = this.shift;
            // Inactive shifts get " (band)" after the name.
            String name = shift.getName() + (!shift.isActive() ? " (band)" : "");
            FontWeight bold = FontWeight.Companion.getBold();
            Composer composer2 = composer;
            Composer composer3 = composer2;
            ComposeJava.Text__4IGK_g(name, null, 0L, 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 196608, 0, 131038);
            Composer composer4 = composer3;
            // The price is cast to int, which drops any fraction: start "07:00", end "11:00" and
            // price 899.5 render "07:00 – 11:00 · ₹899/maah".
            ComposeJava.Text__4IGK_g(shift.getStartTime() + " – " + shift.getEndTime() + " · ₹" + ((int) shift.getMonthlyPrice()) + "/maah", null, AppTheme.mutedText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer4, MaterialTheme.$stable).getBodySmall(), composer4, 384, 0, 65530);
            // Typed as Object so either the seat value or the fallback text fits in it.
            Object seats = shift.getSeats();
            if (seats == null) {
                // With no seat value, the line reads "Seats: library ki kul · 12 students" for 12
                // active students.
                seats = "library ki kul";
            }
            int activeStudents = shift.getActiveStudents();
            long j = AppTheme.mutedText();
            ComposeJava.Text__4IGK_g("Seats: " + seats + " · " + activeStudents + " students", null, j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer4, MaterialTheme.$stable).getBodySmall(), composer4, 384, 0, 65530);
        }
        return Unit.INSTANCE;
    }
}
