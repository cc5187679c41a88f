package app.libraries;

/**
 * Stateless; the single instance is shared, so instanceof and identity checks agree.
 */
public final class EmptyState extends LibraryFormUiState {
    public static final EmptyState instance = new EmptyState();
}
