package event

import app.viewmodel2.Event2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * The values of the events not yet consumed. Each is handed to [onConsumed] (which marks it
 * consumed in its holder) before it is passed on, so a re-collection does not repeat it.
 */
fun <T : Any> Flow<Event2<T>?>.consumeEvents(onConsumed: (T) -> Unit): Flow<T> =
    filterNotNull()
        .filter { !it.isConsumed }
        .map { event -> event.value.also(onConsumed) }

/**
 * The values of the events not yet consumed; each is marked consumed as it is passed on.
 */
fun <T : Any> Flow<Event2<T>?>.unwrapEvents(): Flow<T> =
    filterNotNull()
        .filter { !it.isConsumed }
        .map { event ->
            event.isConsumed = true
            event.value
        }
