package app.libraries;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block CityPickEffect launches in the form view model's scope when the form opens on a
 * library: loads it into the view model's result (LibraryViewModel.loadLibrary), which fills the form.
 */
public final class LoadLibraryAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int libraryId;
    public final LibraryViewModel viewModel;

    public LoadLibraryAction(final LibraryViewModel viewModel, final int libraryId, final Continuation continuation) {
        super(2, continuation);
        this.libraryId = libraryId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);
        viewModel.loadLibrary(libraryId);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        return ((LoadLibraryAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Object scope, final Continuation continuation) {
        return new LoadLibraryAction(viewModel, libraryId, continuation);
    }
}
