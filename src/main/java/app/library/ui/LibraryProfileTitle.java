/*
 * Renders the fixed title text "Library profile" as composable content.
 */
package app.library.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.style.TextOverflow;
import app.ui.ComposeJava;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LibraryProfileTitle implements Function2 {

    /**
     * Stateless, so one shared instance is used everywhere.
     */
    public static final LibraryProfileTitle INSTANCE = new LibraryProfileTitle();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Kept to one line with soft wrapping off; text that does not fit is cut off with an
            // ellipsis.
            ComposeJava.Text__4IGK_g("Library profile", null, 0L, 0L, null, null, null, 0L, null, null, 0L, ComposeJava.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
        }
        return Unit.INSTANCE;
    }
}
