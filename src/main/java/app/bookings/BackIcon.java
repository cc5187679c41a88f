/*
 * Composable content that draws the auto-mirrored back-arrow icon with the content description
 * "Back". ComposableCache wraps its one shared instance as backIconLambda, and TopBarContent
 * places that lambda inside an icon button.
 */
package app.bookings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.runtime.Composer;
import app.ui.ComposeJava;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackIcon implements Function2 {
    public static final BackIcon instance;

    static {
        instance = new BackIcon();
    }

    @Override
    public final Object invoke(final Object composer, final Object isFlags) {
        // When the change flags show nothing new and the composer allows skipping, the whole group
        // is skipped and no icon is emitted.
        if ((((Number) isFlags).intValue() & 0xB) == 2 && ((Composer) composer).getSkipping()) {
            ((Composer) composer).skipToGroupEnd();
        } else {
            ComposeJava.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", null, 0L, (Composer) composer, 0x30, 0xC);
        }
        return Unit.INSTANCE;
    }
}
