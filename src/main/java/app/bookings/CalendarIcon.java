/*
 * Composable content that draws the default calendar-month icon with the description "Filter by
 * date". ComposableCache wraps its single instance as filterIconLambda.
 */
package app.bookings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CalendarMonthKt;
import androidx.compose.runtime.Composer;
import app.ui.ComposeJava;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CalendarIcon implements Function2 {
    public static final CalendarIcon instance;

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Skips the whole group on a recomposition where nothing changed and the composer allows
        // skipping.
        if ((((Number)o2).intValue() & 0xB) == 0x2 && ((Composer)o).getSkipping()) {
            ((Composer)o).skipToGroupEnd();
        } else {
            ComposeJava.Icon_ww6aTOc(CalendarMonthKt.getCalendarMonth(Icons.INSTANCE.getDefault()), "Filter by date", null, 0L, (Composer)o, 0x30, 0xC);
        }
        return Unit.INSTANCE;
    }

    static {
        instance = new CalendarIcon();
    }
}
