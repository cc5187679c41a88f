/*
 * Runs one library load as a coroutine body. invoke makes a fresh copy through create, bound to
 * the caller's continuation, and runs it. The body then calls loadLibrary once and ends without
 * suspending.
 */
package app.libraries;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block SetLibraryIdEffect launches in the detail view model's scope: loads the library it has
 * just selected (LibrariesViewModel.loadLibrary, which fills the detail state).
 */
public final class LoadLibraryContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Both fields are fixed at construction, and each copy made by create carries the same id and
     * view model.
     */
    public final int libraryId;
    public final LibrariesViewModel viewModel;

    public LoadLibraryContinuation(final int libraryId, final LibrariesViewModel viewModel, final Continuation continuation) {
        super(2, continuation);
        this.libraryId = libraryId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Rethrows if the coroutine was resumed with a failure, so loadLibrary is not reached.
        ResultKt.throwOnFailure(result);
        viewModel.loadLibrary(libraryId);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        return ((LoadLibraryContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Object scope, final Continuation continuation) {
        // Copies both fields into the new instance; the scope argument is not kept.
        return new LoadLibraryContinuation(libraryId, viewModel, continuation);
    }
}
