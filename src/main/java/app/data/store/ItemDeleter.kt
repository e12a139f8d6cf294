/*
 * Declares a delete operation that emits one DeletionResult through a Single.
 */
package app.data.store

import app.download.model.DeletionResult
import io.reactivex.Single

interface ItemDeleter {
    fun delete(): Single<DeletionResult>
}
