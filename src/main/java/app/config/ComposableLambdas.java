package app.config;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Each lambda is created once per process; the numeric keys identify the groups to Compose and
 * must stay distinct. The update labels are composable lambdas already (UpdateButtonContent), so
 * they are used as they are.
 */
public abstract class ComposableLambdas {
    public static final ComposableLambda dialogLambda = (ComposableLambda) (Object) UpdateButtonContent.INSTANCE.getTextButton();
    public static final ComposableLambda closeIconLambda = ComposableLambdaKt.composableLambdaInstance(1347252795, false, CloseIconContent.instance);
    public static final ComposableLambda buttonLambda = (ComposableLambda) (Object) UpdateButtonContent.INSTANCE.getButton();
    public static final ComposableLambda outlinedLambda = (ComposableLambda) (Object) UpdateButtonContent.INSTANCE.getOutlinedButton();
}
