/*
 * Holds six composable lambdas, each built once at class initialization around a singleton content
 * object and a fixed key. Every screen that reads a field therefore gets the same instance across
 * recompositions. The last two wrap TextButtonLambda.OkButton and TextButtonLambda.CancelButton.
 */
package app.bookings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableCache {
    public static final ComposableLambda titleLambda;
    public static final ComposableLambda backIconLambda;
    public static final ComposableLambda clearIconLambda;
    public static final ComposableLambda filterIconLambda;
    public static final ComposableLambda datePickerLambda;
    public static final ComposableLambda actionLambda;

    static {
        titleLambda = ComposableLambdaKt.composableLambdaInstance(-644267739, false, BookingsTitle.instance);
        backIconLambda = ComposableLambdaKt.composableLambdaInstance(2077420164, false, BackIcon.instance);
        clearIconLambda = ComposableLambdaKt.composableLambdaInstance(-773686785, false, ClearDateIcon.instance);
        filterIconLambda = ComposableLambdaKt.composableLambdaInstance(-588176915, false, CalendarIcon.instance);
        datePickerLambda = ComposableLambdaKt.composableLambdaInstance(-235321797, false, TextButtonLambda.OkButton);
        actionLambda = ComposableLambdaKt.composableLambdaInstance(334950009, false, TextButtonLambda.CancelButton);
    }
}
