/*
 * CropState in which every instance equals every other, the hash is a constant, and toString
 * reports a fixed message text rather than any per-instance data.
 */
package app.imagecrop;

public final class FailedState implements CropState {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedState)) {
            return false;
        }
        ((FailedState) obj).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        return 1064023912;
    }

    @Override
    public final String toString() {
        return "Failed(message=Google sign-in nahi ho paya. Dobara koshish karein.)";
    }
}
