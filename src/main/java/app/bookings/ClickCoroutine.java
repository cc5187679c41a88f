/*
 * Suspend lambda that asks BookingsViewModel to reload bookings for a fixed action code, with null
 * as the second argument. invoke builds a fresh copy through create and runs its body at once, so
 * the work ends without suspending and Unit is returned.
 */
package app.bookings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookingsViewModel viewModel;
    public final int action;

    public ClickCoroutine(final BookingsViewModel viewModel, final int action, final Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.action = action;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;

        // If the coroutine was resumed with a failure, this rethrows it before any loading starts.
        ResultKt.throwOnFailure(result);
        viewModel.loadBookings(action, null);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final ClickCoroutine clickCoroutine = (ClickCoroutine) this.create((CoroutineScope) o, (Continuation) o2);
        final Unit instance = Unit.INSTANCE;
        clickCoroutine.invokeSuspend(instance);
        return instance;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // Each launch gets its own instance, which carries the same view model and action and is
        // bound to the new continuation.
        return new ClickCoroutine(viewModel, action, continuation);
    }
}
