/*
 * Wraps eight content lambdas in composable lambdas once, at class initialization. slotA to slotF
 * take button labels from ButtonLabelContent, and slotG and slotH take the title and body from
 * NotificationTextLambda. Each uses a distinct fixed key and has tracking turned off.
 */
package app.imagecrop;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class OnboardingSlotHolder {
    public static final ComposableLambda slotA;
    public static final ComposableLambda slotB;
    public static final ComposableLambda slotC;
    public static final ComposableLambda slotD;
    public static final ComposableLambda slotE;
    public static final ComposableLambda slotF;
    public static final ComposableLambda slotG;
    public static final ComposableLambda slotH;

    static {
        ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(-209100437, false, ButtonLabelContent.nextButton);
        slotA = composable;
        slotB = ComposableLambdaKt.composableLambdaInstance(361171369, false, ButtonLabelContent.notNowButton);
        slotC = ComposableLambdaKt.composableLambdaInstance(-296747564, false, ButtonLabelContent.settingsButton);
        slotD = ComposableLambdaKt.composableLambdaInstance(-2021355886, false, ButtonLabelContent.laterButton);
        slotE = ComposableLambdaKt.composableLambdaInstance(-1187511132, false, ButtonLabelContent.resumeButton);
        slotF = ComposableLambdaKt.composableLambdaInstance(-512351006, false, ButtonLabelContent.fallbackButton);
        // Reading NotificationTextLambda's static fields here triggers its initializer first, so
        // titleContent and bodyContent are set before being wrapped.
        slotG = ComposableLambdaKt.composableLambdaInstance(1575983357, false, NotificationTextLambda.titleContent);
        slotH = ComposableLambdaKt.composableLambdaInstance(-233920228, false, NotificationTextLambda.bodyContent);
    }
}
