package app.libraries;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The detail screen's "View Bookings" button label as the composable singleton that
 * AppBarIconComposables wraps: it draws ViewBookingsButtonContent() in the button's row.
 */
public final class ViewBookingsButtonContent implements Function3<RowScope, Composer, Integer, Unit> {
    public static final ViewBookingsButtonContent INSTANCE = new ViewBookingsButtonContent();

    private ViewBookingsButtonContent() {
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        ViewBookingsButtonContentKt.ViewBookingsButtonContent(scope, composer, changed & 14);
        return Unit.INSTANCE;
    }
}
