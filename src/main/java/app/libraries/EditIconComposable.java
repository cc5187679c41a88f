/*
 * Draws the default filled Edit icon labelled "Edit", tinted with the current theme's onPrimary
 * colour; AppBarIconComposables wraps its single instance as editIconLambda.
 */
package app.libraries;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import app.ui.ComposeJava;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EditIconComposable implements Function2 {
    public static final EditIconComposable INSTANCE = new EditIconComposable();

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Skips drawing when the changed bits pass the test and the composer allows it, leaving
        // the last output in place.
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeJava.Icon_ww6aTOc(EditKt.getEdit(Icons.INSTANCE.getDefault()), "Edit", null, ComposeJava.getOnPrimary_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
