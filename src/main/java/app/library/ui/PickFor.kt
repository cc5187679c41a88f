package app.library.ui

import app.imagecrop.CropSpec

/** What a picked image is for, and the crop preset it gets. */
enum class PickFor(val spec: CropSpec) {
    COVER(CropSpec.WIDESCREEN),
    POSTER(CropSpec.PORTRAIT),
    TEAM(CropSpec.SQUARE_ROUND),
    POST(CropSpec.LANDSCAPE_4_3),
}
