package app.libraries;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/** Recomposes LibraryEditContent with the captured arguments. */
public final class LibraryFormLambda implements B3.e_2 {
    public final int $$changed;

    public final String $action;
    public final B3.a_2 $onSave;

    public final LibraryFormViewModel $viewModel;

    public final Integer $libraryId;

    public final Modifier $modifier;

    public final B3.a_2 $onBack;

    public final B3.a_2 $onCitySelect;

    public LibraryFormLambda(Integer libraryId, B3.a_2 onBack, B3.a_2 onSave, B3.a_2 onCitySelect, String action, Modifier modifier, LibraryFormViewModel viewModel, int changed) {
        this.$libraryId = libraryId;
        this.$onBack = onBack;
        this.$onSave = onSave;
        this.$onCitySelect = onCitySelect;
        this.$action = action;
        this.$modifier = modifier;
        this.$viewModel = viewModel;
        this.$$changed = changed;
    }

    /**
     * Replays the call with every captured argument, in the order LibraryEditContent declares
     * them.
     */
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        Integer libraryId = this.$libraryId;
        B3.a_2 onBack = this.$onBack;
        B3.a_2 onSave = this.$onSave;
        B3.a_2 onCitySelect = this.$onCitySelect;
        String action = this.$action;
        Modifier modifier = this.$modifier;
        LibraryFormViewModel viewModel = this.$viewModel;
        // ORing in 1 sets the force bit, so the replayed call recomposes instead of skipping on
        // unchanged arguments.
        LibraryEditScreen.LibraryEditContent(libraryId, onBack, onSave, onCitySelect, action, modifier, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return o3.A_2.a;
    }
}
