/*
 * Builds two composable lambdas once, in the static initializer. contentFirst wraps the
 * cancel-button content and contentSecond wraps the photo-button label. Each has its own fixed key
 * and tracking turned off.
 */
package app.imagecrop;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableContentHolder {
    public static final ComposableLambda contentFirst;
    public static final ComposableLambda contentSecond;

    static {
        ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(143224601, false, CancelButtonContentKt.getCancelButtonContent());
        contentFirst = composable;
        contentSecond = ComposableLambdaKt.composableLambdaInstance(-1817335401, false, ButtonLabelContent.Companion.getPhotoButton());
    }
}
