package app.libraries;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The detail screen's "Reviews" button label as the composable singleton that AppBarIconComposables
 * wraps: it draws ReviewsButtonContent() in the button's row.
 */
public final class ReviewsButtonContent implements Function3<RowScope, Composer, Integer, Unit> {
    public static final ReviewsButtonContent INSTANCE = new ReviewsButtonContent();

    private ReviewsButtonContent() {
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        ReviewsButtonContentKt.ReviewsButtonContent(scope, composer, changed & 14);
        return Unit.INSTANCE;
    }
}
