package app.config;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Each lambda is created once per process; the numeric keys identify the groups to Compose and
 * must stay distinct.
 */
public abstract class ComposableLambdas {
    public static final ComposableLambda dialogLambda = ComposableLambdaKt.composableLambdaInstance(-1628001482, false, ComposableSingletons.dialogContent);
    public static final ComposableLambda closeIconLambda = ComposableLambdaKt.composableLambdaInstance(1347252795, false, CloseIconContent.instance);
    public static final ComposableLambda buttonLambda = ComposableLambdaKt.composableLambdaInstance(-1006145650, false, ComposableSingletons.buttonLabel);
    public static final ComposableLambda outlinedLambda = ComposableLambdaKt.composableLambdaInstance(1837389521, false, ComposableSingletons.outlinedButtonLabel);
}
