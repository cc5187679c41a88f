package app.libraries;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The detail screen's "Manage Seats" button label as the composable singleton that
 * AppBarIconComposables wraps: it draws ManageSeatsButtonContent() in the button's row.
 */
public final class ManageSeatsButtonContent implements Function3<RowScope, Composer, Integer, Unit> {
    public static final ManageSeatsButtonContent INSTANCE = new ManageSeatsButtonContent();

    private ManageSeatsButtonContent() {
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        ManageSeatsButtonContentKt.ManageSeatsButtonContent(scope, composer, changed & 14);
        return Unit.INSTANCE;
    }
}
