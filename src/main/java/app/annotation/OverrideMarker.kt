package app.annotation

/**
 * Marks a repository member; it changes nothing at run time.
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
annotation class OverrideMarker
