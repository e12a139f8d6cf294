package app.navigation3

/**
 * The value itself. Reading it after a `when` makes the `when` an expression, so the compiler
 * checks that every case is handled.
 */
val <T> T.identity: T get() = this
