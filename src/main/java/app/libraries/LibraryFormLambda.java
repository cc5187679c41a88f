/*
 * Captures the arguments of one LibraryEditScreen.LibraryEditContent call along with its changed
 * flags, and on invoke with a composer calls LibraryEditContent again with those same values. All
 * captured fields are final, so every rerun sees exactly the arguments of the call that created
 * this object.
 */
package app.libraries;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes LibraryEditContent with the captured arguments. */
public final class LibraryFormLambda implements Function2 {
    /**
     * The changed-flag word of the original call, stored unmodified and adjusted only when the
     * call is repeated.
     */
    public final int $$changed;

    public final String $action;
    public final Function0 $onSave;

    public final LibraryViewModel $viewModel;

    public final Integer $libraryId;

    public final Modifier $modifier;

    public final Function0 $onBack;

    public final Function0 $onCitySelect;

    public LibraryFormLambda(Integer libraryId, Function0 onBack, Function0 onSave, Function0 onCitySelect, String action, Modifier modifier, LibraryViewModel viewModel, int changed) {
        this.$libraryId = libraryId;
        this.$onBack = onBack;
        this.$onSave = onSave;
        this.$onCitySelect = onCitySelect;
        this.$action = action;
        this.$modifier = modifier;
        this.$viewModel = viewModel;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        Integer libraryId = this.$libraryId;
        Function0 onBack = this.$onBack;
        Function0 onSave = this.$onSave;
        Function0 onCitySelect = this.$onCitySelect;
        String action = this.$action;
        Modifier modifier = this.$modifier;
        LibraryViewModel viewModel = this.$viewModel;
        // The stored flags are combined with 1 and passed through updateChangedFlags before the
        // call; the argument order must match LibraryEditContent's parameters, libraryId first and
        // viewModel last, the same order as the constructor.
        LibraryEditScreen.LibraryEditContent(libraryId, onBack, onSave, onCitySelect, action, modifier, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
