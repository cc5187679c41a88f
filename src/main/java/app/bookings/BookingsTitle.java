/*
 * Composable content that emits the plain text "Bookings". Its one shared instance backs
 * ComposableCache.titleLambda, which TopBarContent passes as the top app bar title.
 */
package app.bookings;

import androidx.compose.runtime.Composer;
import app.ui.ComposeJava;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BookingsTitle implements Function2 {
    public static final BookingsTitle instance;

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // On a recomposition where nothing changed and skipping is allowed, the group is skipped
        // instead of re-emitting the text.
        if ((((Number)o2).intValue() & 0xB) == 0x2 && ((Composer)o).getSkipping()) {
            ((Composer)o).skipToGroupEnd();
        } else {
            ComposeJava.Text__4IGK_g("Bookings", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer)o, 0x6, 0, 131070);
        }
        return Unit.INSTANCE;
    }

    static {
        instance = new BookingsTitle();
    }
}
