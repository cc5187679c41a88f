/*
 * Java form of the password field's show/hide icon. SignInScreen passes its showPassword state.
 * Each invoke reads the state, picks the crossed eye while the text is shown and the open eye
 * while it is hidden, and draws it through ComposeJava's Icon wrapper with the given composer.
 */
package app.auth;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.VisibilityKt;
import androidx.compose.material.icons.filled.VisibilityOffKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.ui.ComposeJava;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Icon content of the password field's show/hide button: an eye while hidden, a crossed eye while shown. */
public final class AuthIconLambda implements Function2<Composer, Integer, Unit> {
    public final MutableState<Boolean> state;

    public AuthIconLambda(MutableState<Boolean> state) {
        this.state = state;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // true means the password is visible, so the icon offers to hide it.
        ImageVector icon = state.getValue()
                ? VisibilityOffKt.getVisibilityOff(Icons.Filled.INSTANCE)
                : VisibilityKt.getVisibility(Icons.Filled.INSTANCE);
        ComposeJava.Icon_ww6aTOc(icon, null, null, 0L, composer, 0, 12);
        return Unit.INSTANCE;
    }
}
