/*
 * Declares one no-argument release() operation with no result for implementers.
 */
package app.usecase2

interface Releasable {
    fun release()
}
