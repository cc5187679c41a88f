/*
 * Restart callback that calls SignInButton again with the captured fromBookNow flag, modifier and
 * change flags.
 */
package app.imagecrop;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import app.common.ItemLambda;
import kotlin.Unit;

public final class SignInButtonLambda implements Function2 {
    public final boolean $fromBookNow;
    public final ItemLambda $modifier;
    public final int $$changed;

    public SignInButtonLambda(boolean z, ItemLambda itemLambda, int i) {
        this.$fromBookNow = z;
        this.$modifier = itemLambda;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Sets the lowest bit before updateChangedFlags adjusts the flags; a captured 6 becomes 7.
        int i = this.$$changed | 1;
        SignInButtonKt.SignInButton(this.$fromBookNow, this.$modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i));
        return Unit.INSTANCE;
    }
}
