/*
 * Composable content that draws the default close icon, described as "Clear date", with zero
 * padding. ComposableContent kind 0 puts it inside an icon button whose click runs ActionRunner
 * with action 0 on the bookings view model.
 */
package app.bookings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.runtime.Composer;
import app.ui.ComposeJava;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearDateIcon implements Function2 {
    public static final ClearDateIcon instance;

    @Override
    public final Object invoke(final Object o, final Object o2) {
        if ((((Number)o2).intValue() & 0xB) == 0x2 && ((Composer)o).getSkipping()) {
            ((Composer)o).skipToGroupEnd();
        } else {
            ComposeJava.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), "Clear date", ComposeJava.padding_3ABfNKs(Modifier.Companion, ComposeJava.constructor_impl(0)), 0L, (Composer)o, 432, 0x8);
        }
        return Unit.INSTANCE;
    }

    static {
        instance = new ClearDateIcon();
    }
}
