package app.libraries;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The detail screen's "Students & Attendance" button label as the composable singleton that
 * AppBarIconComposables wraps: it draws StudentsButtonContent() in the button's row.
 */
public final class StudentsButtonContent implements Function3<RowScope, Composer, Integer, Unit> {
    public static final StudentsButtonContent INSTANCE = new StudentsButtonContent();

    private StudentsButtonContent() {
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        StudentsButtonContentKt.StudentsButtonContent(scope, composer, changed & 14);
        return Unit.INSTANCE;
    }
}
