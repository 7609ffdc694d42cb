package app.base

/**
 * Base of the screen states that BaseViewModel2 posts and the base screens render.
 */
abstract class UiState
