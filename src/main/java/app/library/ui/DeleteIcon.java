/*
 * Draws a delete icon tinted with AppTheme.danger() that carries the content description
 * "Hatayein".
 */
package app.library.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

import app.theme.AppTheme;
import app.ui.ComposeJava;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteIcon implements Function2 {

    /**
     * Stateless, so a single shared instance is reused wherever the icon is needed.
     */
    public static final DeleteIcon INSTANCE = new DeleteIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips redrawing when the change flags show no changed input and the composer permits
        // skipping.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeJava.Icon_ww6aTOc(DeleteKt.getDelete(Icons.INSTANCE.getDefault()), "Hatayein", null, AppTheme.danger(), composer, 3120, 4);
        }
        return Unit.INSTANCE;
    }
}
