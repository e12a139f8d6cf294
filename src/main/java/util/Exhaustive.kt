package util

/**
 * Turns a `when` used as a statement into an expression, so the compiler demands every branch.
 */
val <T> T.exhaustive: T
    get() = this
