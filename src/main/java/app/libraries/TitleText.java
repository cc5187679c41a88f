/*
 * Draws the form's title, "Edit Library" when the constructor flag is true and "Add Library"
 * otherwise; the flag is final, so switching titles needs a new instance.
 */
package app.libraries;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import app.ui.ComposeJava;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Title of the library form, depending on edit or add mode. */
public final class TitleText implements Function2 {
    public final boolean $isEdit;

    public TitleText(boolean isEdit) {
        this.$isEdit = isEdit;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Skips drawing when the changed bits pass the test and the composer allows it, keeping
        // the last title.
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeJava.Text__4IGK_g(this.$isEdit ? "Edit Library" : "Add Library", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
