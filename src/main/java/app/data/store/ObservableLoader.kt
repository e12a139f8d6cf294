/*
 * Declares a load whose results arrive as a stream of Availability values.
 */
package app.data.store

import app.model.value.Availability
import io.reactivex.Observable

interface ObservableLoader {
    fun load(): Observable<Availability>
}
