package app.libraries

private class LibraryRefreshAction(
    private val owner: LibrariesViewModel,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Kind 0 only reloads the list; any other kind also reloads the selected library
        when (kind) {
            0 -> owner.loadLibraries()
            else -> {
                owner.loadLibraries()
                // The id is read once, so the detail load uses this value even if the selection
                // changes afterwards.
                val libraryId = owner.selectedLibraryId
                if (libraryId != null) {
                    owner.selectedLibraryId = libraryId
                    // Runs in viewModelScope, so the detail load is cancelled when the view model
                    // is cleared.
                    owner.loadLibrary(libraryId)
                }
            }
        }
    }
}
