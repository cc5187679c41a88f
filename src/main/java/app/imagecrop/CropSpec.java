/*
 * Immutable value type for a crop: target aspect ratio, output width and height, and a round flag,
 * with four preset instances. Equality covers all four fields.
 */
package app.imagecrop;

import app.util.ComposeNodeHelper;

public final class CropSpec {
    public final float aspect;
    public final int outHeight;
    public final int outWidth;
    public final boolean round;
    public static final CropSpecCompanion Companion = new CropSpecCompanion();
    /**
     * In each preset the aspect equals outWidth/outHeight, e.g. 1600/900 ≈ 1.7777778, 900/1200 =
     * 0.75, 1200/900 ≈ 1.3333334.
     */
    public static final CropSpec WIDESCREEN = new CropSpec(1.7777778f, 1600, 900, false);
    public static final CropSpec PORTRAIT = new CropSpec(0.75f, 900, 1200, false);
    public static final CropSpec SQUARE_ROUND = new CropSpec(1.0f, 400, 400, true);
    public static final CropSpec LANDSCAPE_4_3 = new CropSpec(1.3333334f, 1200, 900, false);

    /**
     * Arguments run aspect, width, height, round; width comes before height.
     */
    public CropSpec(float f, int i, int i2, boolean z) {
        this.aspect = f;
        this.outWidth = i;
        this.outHeight = i2;
        this.round = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CropSpec)) {
            return false;
        }
        CropSpec cropSpec = (CropSpec) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==.
        return Float.compare(this.aspect, cropSpec.aspect) == 0 && this.outWidth == cropSpec.outWidth && this.outHeight == cropSpec.outHeight && this.round == cropSpec.round;
    }

    @Override
    public final int hashCode() {
        // Combines aspect, width, height and round, the same fields equals compares, through
        // ComposeNodeHelper.mixHash.
        return Boolean.hashCode(this.round) + ComposeNodeHelper.mixHash(this.outHeight, ComposeNodeHelper.mixHash(this.outWidth, Float.hashCode(this.aspect) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "CropSpec(aspect=" + this.aspect + ", outWidth=" + this.outWidth + ", outHeight=" + this.outHeight + ", round=" + this.round + ")";
    }
}
