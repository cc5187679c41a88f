package app.imagecrop;

/** CropSpec's companion; it holds nothing. */
public final class CropSpecCompanion {
}
