package app.viewmodel2

/**
 * A one-off value a view model hands to its screen (a load failure, a navigation request), kept
 * in a state holder until the screen reads it.
 */
class Event<out T>(val content: T)
