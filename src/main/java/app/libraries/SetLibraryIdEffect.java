package app.libraries;

/** Stores the selected library id and starts loading that library. */
public final class SetLibraryIdEffect extends u3.i_2 implements B3.e_2 {
    public final int $id;
    public final LibraryViewModel this$0;

    public SetLibraryIdEffect(int id, LibraryViewModel libraryViewModel, s3.d_2 continuation) {
        super(2, continuation);
        this.this$0 = libraryViewModel;
        this.$id = id;
    }

    @Override
    public final s3.d_2 create(Object obj, s3.d_2 continuation) {
        LibraryViewModel libraryViewModel = this.this$0;
        return new SetLibraryIdEffect(this.$id, libraryViewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SetLibraryIdEffect) create((M3.F_2) coroutineScope, (s3.d_2) continuation)).invokeSuspend(o3.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        t3.a_2 coroutineSingletons = t3.a_2.COROUTINE_SUSPENDED;
        B0.f_2.w(obj);
        LibraryViewModel libraryViewModel = this.this$0;
        int id = this.$id;
        // The id is stored before the load is started, so selectedLibraryId already names the
        // library being loaded while that load runs.
        libraryViewModel.selectedLibraryId = id;
        M3.H_2.z(androidx.lifecycle.P_2.i(libraryViewModel), null, null, new LoadLibraryContinuation(id, libraryViewModel, null), 3);
        return o3.A_2.a;
    }
}
