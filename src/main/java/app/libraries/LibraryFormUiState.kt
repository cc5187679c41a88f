package app.libraries

/**
 * State of the library form's save: IdleState, LoadingState (a save in flight), SuccessState or
 * ErrorState. Abstract rather than sealed, so the Java states can extend it.
 */
abstract class LibraryFormUiState
