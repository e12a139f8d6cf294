/*
 * Contract for a clearing step with no input, reported as a Completable.
 */
package app.viewer6

import io.reactivex.Completable

interface RecoveryClearer {
    fun clear(): Completable
}
