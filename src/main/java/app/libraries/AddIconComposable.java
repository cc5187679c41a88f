/*
 * Draws the default filled Add icon with the content description "Add Library" as a composable
 * body, kept as one shared instance that LibraryComposables wraps into addIconLambda.
 */
package app.libraries;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import app.ui.ComposeJava;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddIconComposable implements Function2 {
    public static final AddIconComposable INSTANCE = new AddIconComposable();

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // When the changed bits pass this mask test and the composer reports it may skip, the
        // previous output is kept instead of drawing again.
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeJava.Icon_ww6aTOc(AddKt.getAdd(Icons.INSTANCE.getDefault()), "Add Library", null, 0L, composer, 48, 12);
        }
        return Unit.INSTANCE;
    }
}
