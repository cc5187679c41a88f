package app.libraries;

/** Starts loading in the view model scope when an id is given. */
public final class CityPickEffect extends u3.i_2 implements B3.e_2 {
    public final Integer $cityId;
    public final LibraryFormViewModel $viewModel;

    public CityPickEffect(Integer cityId, LibraryFormViewModel libraryViewModel, s3.d_2 continuation) {
        super(2, continuation);
        this.$cityId = cityId;
        this.$viewModel = libraryViewModel;
    }

    @Override
    public final s3.d_2 create(Object obj, s3.d_2 continuation) {
        // Each run gets a fresh instance with the same captured id and view model.
        return new CityPickEffect(this.$cityId, this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CityPickEffect) create((M3.F_2) coroutineScope, (s3.d_2) continuation)).invokeSuspend(o3.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        t3.a_2 coroutineSingletons = t3.a_2.COROUTINE_SUSPENDED;
        B0.f_2.w(obj);
        Number number = this.$cityId;
        // A null $cityId starts nothing, so the form stays as it is when no id was handed over.
        if (number != null) {
            int intValue = number.intValue();
            LibraryFormViewModel libraryViewModel = this.$viewModel;
            M3.H_2.z(androidx.lifecycle.P_2.i(libraryViewModel), null, null, new LoadLibraryAction(libraryViewModel, intValue, null), 3);
        }
        return o3.A_2.a;
    }
}
