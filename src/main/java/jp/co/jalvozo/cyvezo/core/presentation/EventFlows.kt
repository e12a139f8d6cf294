package jp.co.jalvozo.cyvezo.core.presentation

import app.viewmodel2.Event2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * The values of [events] not yet consumed, each marked consumed as it is delivered, so a collector
 * started again (a recreated view) does not get it twice.
 */
fun <T : Any> eventFlow(events: Flow<Event2<T>?>): Flow<T> =
    events
        .filterNotNull()
        .filter { !it.isConsumed }
        .map { event -> event.value.also { event.consumeIf(it) } }

/**
 * The values of [events] not yet consumed; [consume] is called with each one as it is delivered,
 * so its owner marks it consumed.
 */
fun <T : Any> consumableEventFlow(events: Flow<Event2<T>?>, consume: (T) -> Unit): Flow<T> =
    events
        .filterNotNull()
        .filter { !it.isConsumed }
        .map { it.value }
        .onEach(consume)
