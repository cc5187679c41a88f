/*
 * Click callback that asks the picker for an image, either a cover or a poster, and passes along a
 * PhotoPickHandler built for the post view model.
 */
package app.library.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImagePickAction implements Function0 {

    /**
     * 0 picks for PickFor.COVER with handler mode 0; any other value picks for PickFor.POSTER with
     * handler mode 1.
     */
    public final int variant;
    public final PickerCallback picker;
    public final PostViewModel target;

    public ImagePickAction(PickerCallback picker, PostViewModel target, int variant) {
        this.variant = variant;
        this.picker = picker;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                picker.invoke(PickFor.COVER, new PhotoPickHandler(target, 0));
                return Unit.INSTANCE;
            }
            default: {
                picker.invoke(PickFor.POSTER, new PhotoPickHandler(target, 1));
                return Unit.INSTANCE;
            }
        }
    }
}
