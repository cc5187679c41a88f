package app.libraries;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The detail screen's "Library profile (page)" button label as the composable singleton that
 * AppBarIconComposables wraps: it draws ProfileButtonContent() in the button's row.
 */
public final class ProfileButtonContent implements Function3<RowScope, Composer, Integer, Unit> {
    public static final ProfileButtonContent INSTANCE = new ProfileButtonContent();

    private ProfileButtonContent() {
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        ProfileButtonContentKt.ProfileButtonContent(scope, composer, changed & 14);
        return Unit.INSTANCE;
    }
}
