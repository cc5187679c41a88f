/*
 * Wraps the GoogleButtonContent singleton once in a composable lambda under a fixed key, with
 * tracking off.
 */
package app.imagecrop;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PreviewContentHolder {
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(500821246, false, GoogleButtonContent.INSTANCE);
}
