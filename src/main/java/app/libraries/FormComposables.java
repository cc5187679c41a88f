/*
 * Holds ten ComposableLambda wrappers for the library form: a back icon, a location icon, and
 * eight label texts taken from ComposableLabels ids 2 to 9. Each is built once when the class
 * loads, so every composition of the form receives the same objects.
 */
package app.libraries;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Composable singletons of the library form screen. */
public abstract class FormComposables {
    /**
     * The back arrow comes from NavigationBackIcon, a separate singleton from
     * AppBarIconComposables' BackButtonIcon, although both draw the same arrow, label and tint.
     */
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(1718056354, false, NavigationBackIcon.INSTANCE);

    public static final ComposableLambda libraryNameLabelLambda = ComposableLambdaKt.composableLambdaInstance(618266095, false, ComposableLabels.libraryNameLabel);

    public static final ComposableLambda cityLabelLambda = ComposableLambdaKt.composableLambdaInstance(1692350232, false, ComposableLabels.cityLabel);

    /**
     * Wraps id 5, the "Tap to choose city" prompt text.
     */
    public static final ComposableLambda tapToChooseCityLabelLambda = ComposableLambdaKt.composableLambdaInstance(-442060519, false, ComposableLabels.tapToChooseCityLabel);

    public static final ComposableLambda locationIconLambda = ComposableLambdaKt.composableLambdaInstance(-415914725, false, LocationIconComposable.INSTANCE);

    public static final ComposableLambda addressLabelLambda = ComposableLambdaKt.composableLambdaInstance(-1731795465, false, ComposableLabels.addressLabel);

    public static final ComposableLambda phoneLabelLambda = ComposableLambdaKt.composableLambdaInstance(-860973866, false, ComposableLabels.phoneLabel);

    public static final ComposableLambda descriptionLabelLambda = ComposableLambdaKt.composableLambdaInstance(9847733, false, ComposableLabels.descriptionLabel);

    public static final ComposableLambda openingTimeLabelLambda = ComposableLambdaKt.composableLambdaInstance(880669332, false, ComposableLabels.openingTimeLabel);

    /**
     * Closing time wraps id 2 while opening time wraps id 9, so the label ids do not follow the
     * order of these fields.
     */
    public static final ComposableLambda closingTimeLabelLambda = ComposableLambdaKt.composableLambdaInstance(1751490931, false, ComposableLabels.closingTimeLabel);
}
