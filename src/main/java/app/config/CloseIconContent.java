/*
 * Draws the default filled Close icon, with "Band karein" as its content description and no
 * modifier, as composable content shared through one static instance.
 */
package app.config;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.ComposeJava;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseIconContent implements Function2 {
    public static final CloseIconContent instance = new CloseIconContent();

    public final Object invoke(Object composer, Object flags) {
        Composer iconComposer = (Composer) composer;
        // Skips the group only when the flags masked with 11 equal 2 and the composer allows
        // skipping; otherwise it draws the icon.
        if ((((Number) flags).intValue() & 11) != 2 || !iconComposer.getSkipping()) {
            ComposeJava.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), "Band karein", (Modifier) null, 0, iconComposer, 48, 12);
        } else {
            iconComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
