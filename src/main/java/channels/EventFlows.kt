package channels

import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

/**
 * The items the observable emits from the moment of collection on (a hot relay's past items are
 * not replayed), as a Flow.
 */
fun <T : Any> Observable<T>.asEventFlow(): Flow<T> = asFlow()
