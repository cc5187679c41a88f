/*
 * Shared LibraryFormUiState value that HandleUiEventEffect passes back after handling a result.
 */
package app.libraries;

public final class IdleState extends LibraryFormUiState {
    public static final IdleState instance = new IdleState();
}
