/*
 * Draws the default filled LocationOn icon with a null content description, which Compose's Icon
 * treats as decorative, so accessibility services announce no label; FormComposables wraps its
 * single instance as locationIconLambda.
 */
package app.libraries;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LocationOnKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import app.ui.ComposeJava;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationIconComposable implements Function2 {
    public static final LocationIconComposable INSTANCE = new LocationIconComposable();

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeJava.Icon_ww6aTOc(LocationOnKt.getLocationOn(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
        }
        return Unit.INSTANCE;
    }
}
