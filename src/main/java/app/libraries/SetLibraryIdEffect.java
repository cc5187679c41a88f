/*
 * Coroutine body that records an id on a LibrariesViewModel through setSelectedLibraryId and then
 * launches a LoadLibraryContinuation for that same id in the view model's scope. create copies the
 * id and view model into a fresh instance for each run, and invoke runs it once with Unit. The
 * body never suspends; the load continues as a separate job after it returns.
 */
package app.libraries;

import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/** Stores the selected library id and starts loading that library. */
public final class SetLibraryIdEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $id;
    public final LibrariesViewModel this$0;

    public SetLibraryIdEffect(int id, LibrariesViewModel libraryViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = libraryViewModel;
        this.$id = id;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LibrariesViewModel libraryViewModel = this.this$0;
        return new SetLibraryIdEffect(this.$id, libraryViewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SetLibraryIdEffect) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LibrariesViewModel libraryViewModel = this.this$0;
        int id = this.$id;
        // The id is set before the launch, so anything reading the selected id while the load runs
        // already sees the new value.
        libraryViewModel.setSelectedLibraryId(id);
        // The job belongs to viewModelScope, not to the caller's scope; a second run with another
        // id starts a second job and does not cancel the first.
        BuildersKt.launch(ViewModelKt.getViewModelScope(libraryViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadLibraryContinuation(id, libraryViewModel, null));
        return Unit.INSTANCE;
    }
}
