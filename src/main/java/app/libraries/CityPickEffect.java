/*
 * Coroutine body that takes a nullable id and a LibraryViewModel and, when the id is present,
 * launches a LoadLibraryAction in the view model's own scope. create copies the two captured
 * values into a fresh instance for each run, and invoke builds that instance and runs
 * invokeSuspend once with Unit. The body never suspends; it only starts the separate job and
 * returns.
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

/** Starts loading in the view model scope when an id is given. */
public final class CityPickEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Integer $cityId;
    public final LibraryViewModel $viewModel;

    public CityPickEffect(Integer cityId, LibraryViewModel libraryViewModel, Continuation continuation) {
        super(2, continuation);
        this.$cityId = cityId;
        this.$viewModel = libraryViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CityPickEffect(this.$cityId, this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CityPickEffect) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any work is done.
        ResultKt.throwOnFailure(obj);
        Number number = this.$cityId;
        // A null id does nothing, so no load starts until an id exists.
        if (number != null) {
            int intValue = number.intValue();
            LibraryViewModel libraryViewModel = this.$viewModel;
            // viewModelScope ties the job to the view model rather than to the caller's scope, so
            // the load keeps running after the effect's own scope ends and stops when the view
            // model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(libraryViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadLibraryAction(libraryViewModel, intValue, null));
        }
        return Unit.INSTANCE;
    }
}
