/*
 * Coroutine body that inspects the form's ui state once and, for SuccessState or ErrorState, hands
 * a snackbar effect to M3.H_2.z together with the stored scope, then passes IdleState.instance to
 * k on the view model's mutableState. Success builds a SubmissionSnackbarEffect from the isEdit
 * flag and afterwards calls onSaved; an error builds a MessageSnackbarEffect from the ErrorState
 * itself. Any other state, IdleState included, leaves everything untouched.
 */
package app.libraries;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.State;

/** Reacts to the save result: shows a snackbar and resets the form state to idle. */
public final class HandleUiEventEffect extends u3.i_2 implements B3.e_2 {
    public final boolean $isEdit;
    public final B3.a_2 $onSaved;
    public final SnackbarHostState $snackbarHostState;
    public final State $uiState;
    /**
     * Holds the scope given as the constructor's first argument, not a view model; the view model
     * is this$0.
     */
    public final M3.F_2 $viewModel;
    public final LibraryFormViewModel this$0;

    public HandleUiEventEffect(M3.F_2 coroutineScope, LibraryFormViewModel libraryViewModel, B3.a_2 onSaved, State uiState, SnackbarHostState snackbarHostState, boolean isEdit, s3.d_2 continuation) {
        super(2, continuation);
        this.$viewModel = coroutineScope;
        this.this$0 = libraryViewModel;
        this.$onSaved = onSaved;
        this.$uiState = uiState;
        this.$snackbarHostState = snackbarHostState;
        this.$isEdit = isEdit;
    }

    @Override
    public final s3.d_2 create(Object obj, s3.d_2 continuation) {
        SnackbarHostState snackbarHostState = this.$snackbarHostState;
        boolean isEdit = this.$isEdit;
        // Copies every captured value into a new instance bound to the given continuation; the
        // first argument is ignored.
        return new HandleUiEventEffect(this.$viewModel, this.this$0, this.$onSaved, this.$uiState, snackbarHostState, isEdit, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((HandleUiEventEffect) create((M3.F_2) coroutineScope, (s3.d_2) continuation)).invokeSuspend(o3.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        t3.a_2 coroutineSingletons = t3.a_2.COROUTINE_SUSPENDED;
        B0.f_2.w(obj);
        // Only the value present when the body runs is examined; a state that changes later is not
        // seen by this run.
        LibraryFormUiState libraryFormUiState = (LibraryFormUiState) this.$uiState.getValue();
        boolean isSuccess = libraryFormUiState instanceof SuccessState;
        LibraryFormViewModel libraryViewModel = this.this$0;
        IdleState idleState = IdleState.instance;
        M3.F_2 coroutineScope = this.$viewModel;
        P3.h0_2 uiStateFlow = libraryViewModel.mutableState;
        SnackbarHostState snackbarHostState = this.$snackbarHostState;
        if (isSuccess) {
            // The snackbar effect is handed off first, IdleState.instance is passed next, and
            // onSaved is called last, only on success.
            M3.H_2.z(coroutineScope, null, null, new SubmissionSnackbarEffect(snackbarHostState, this.$isEdit, null), 3);
            uiStateFlow.getClass();
            uiStateFlow.k(null, idleState);
            this.$onSaved.invoke();
        } else if (libraryFormUiState instanceof ErrorState) {
            // The ErrorState is passed whole, so the snackbar effect gets whatever message it
            // carries; onSaved is not called on error.
            M3.H_2.z(coroutineScope, null, null, new MessageSnackbarEffect(snackbarHostState, (ErrorState) libraryFormUiState, null), 3);
            uiStateFlow.getClass();
            uiStateFlow.k(null, idleState);
        }
        return o3.A_2.a;
    }
}
