/*
 * Draws the auto-mirrored back arrow labelled "Back" in the theme's onPrimary colour for the
 * library form, through FormComposables.backIconLambda. Its body matches BackButtonIcon's, so a
 * change made to one of the two icons does not reach the other.
 */
package app.libraries;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import app.ui.ComposeJava;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationBackIcon implements Function2 {
    public static final NavigationBackIcon INSTANCE = new NavigationBackIcon();

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Skips drawing when the changed bits pass the test and the composer allows it, keeping
        // the previous arrow.
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeJava.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", null, ComposeJava.getOnPrimary_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
