package app.config;

/**
 * Forwards to the Compose runtime's androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags,
 * the helper restart lambdas use to pass their change flags on. Kotlin sees that function as
 * internal; Java reaches it, so the restart lambdas in this package call it through this class.
 */
public final class RecomposeScopeImplKt {
    private RecomposeScopeImplKt() {
    }

    public static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
