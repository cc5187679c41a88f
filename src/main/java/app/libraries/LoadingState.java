/*
 * Marks the library form's save as running, through one shared static instance.
 */
package app.libraries;

public final class LoadingState extends LibraryFormUiState {
    public static final LoadingState instance = new LoadingState();
}
