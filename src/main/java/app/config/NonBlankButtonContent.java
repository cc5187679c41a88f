/*
 * Composable content that draws a 220 dp wide filled button, labelled by buttonLambda, when the
 * update policy carries a usable APK URL. Clicking it runs a ContextUpdateAction built from the
 * captured context and policy with the argument 1. The context and the policy are fixed at
 * construction and read on every recomposition.
 */
package app.config;

import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.ui.ComposeJava;

import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NonBlankButtonContent implements Function2 {
    public final UpdatePolicy policy;
    public final Context context;

    public NonBlankButtonContent(UpdatePolicy stubPolicy, Context context) {
        this.policy = stubPolicy;
        this.context = context;
    }

    public final Object invoke(Object composer, Object flags) {
        Composer buttonComposer = (Composer) composer;
        // The group is skipped only when the flags masked with 11 equal 2 and the composer allows
        // skipping.
        if ((((Number) flags).intValue() & 11) != 2 || !buttonComposer.getSkipping()) {
            UpdatePolicy stubPolicy = this.policy;
            // The button is drawn only when policy.apkUrl is non-null and isBlank returns false for
            // it; otherwise nothing renders.
            if (!(stubPolicy.getApkUrl() == null || StringsKt.isBlank(stubPolicy.getApkUrl()))) {
                // A new ContextUpdateAction is created on each composition, so the click handler
                // is not kept across recompositions.
                ButtonKt.Button(new ContextUpdateAction(context, policy, 1), ComposeJava.width_3ABfNKs(Modifier.Companion, ComposeJava.constructor_impl(220)), false, null, null, null, null, null, null, (Function3) ComposableLambdas.buttonLambda, buttonComposer, 805306416, 508);
            }
        } else {
            buttonComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
