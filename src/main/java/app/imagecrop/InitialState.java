/*
 * Stateless CropState exposed as one shared INSTANCE; it has no fields or overrides.
 */
package app.imagecrop;

public final class InitialState implements CropState {
    public static final InitialState INSTANCE = new InitialState();
}
