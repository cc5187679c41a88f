/*
 * Wraps seven shared composable bodies, the back and edit icons plus five button contents, into
 * ComposableLambda objects created once when the class loads, so each composition receives the
 * same objects.
 */
package app.libraries;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Composable singletons of the library detail screen. */
public abstract class AppBarIconComposables {
    /**
     * Each wrapper pairs a fixed integer key and the flag false with a singleton body, and runs
     * that body's invoke whenever it is composed; this back arrow comes from BackButtonIcon, not
     * from the form's NavigationBackIcon.
     */
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(-1584168202, false, BackButtonIcon.INSTANCE);

    public static final ComposableLambda editIconLambda = ComposableLambdaKt.composableLambdaInstance(1656294213, false, EditIconComposable.INSTANCE);

    public static final ComposableLambda profileButtonLambda = ComposableLambdaKt.composableLambdaInstance(1650652074, false, ProfileButtonContent.INSTANCE);

    public static final ComposableLambda manageSeatsButtonLambda = ComposableLambdaKt.composableLambdaInstance(568719393, false, ManageSeatsButtonContent.INSTANCE);

    public static final ComposableLambda viewBookingsButtonLambda = ComposableLambdaKt.composableLambdaInstance(740294572, false, ViewBookingsButtonContent.INSTANCE);

    public static final ComposableLambda studentsButtonLambda = ComposableLambdaKt.composableLambdaInstance(1888488355, false, StudentsButtonContent.INSTANCE);

    public static final ComposableLambda reviewsButtonLambda = ComposableLambdaKt.composableLambdaInstance(1429852836, false, ReviewsButtonContent.INSTANCE);
}
