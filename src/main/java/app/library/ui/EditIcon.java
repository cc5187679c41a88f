/*
 * Draws an edit icon tinted with AppTheme.accent() that carries the content description "Badlein".
 */
package app.library.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

import app.theme.AppTheme;
import app.ui.ComposeJava;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EditIcon implements Function2 {

    /**
     * Has no fields, so one shared instance is enough for all uses.
     */
    public static final EditIcon INSTANCE = new EditIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Reuses the earlier output when nothing changed and the composer is skipping.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeJava.Icon_ww6aTOc(EditKt.getEdit(Icons.INSTANCE.getDefault()), "Badlein", null, AppTheme.accent(), composer, 3120, 4);
        }
        return Unit.INSTANCE;
    }
}
