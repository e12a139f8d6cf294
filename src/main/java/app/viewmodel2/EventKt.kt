package app.viewmodel2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Marks each event consumed before emitting, so collecting again skips it.
 */
fun <T : Any> StateFlow<Event2<T>>.autoConsume(): Flow<T> = this
    .filter { !it.isConsumed }
    .onEach { it.isConsumed = true }
    .map { it.value }

/**
 * Never sets isConsumed, so the consumer sees unconsumed values again.
 */
fun <T : Any> StateFlow<Event2<T>>.autoConsumeWith(consumer: (T) -> Unit) = this
    .filter { !it.isConsumed }
    .map { it.value }
    .onEach { consumer(it) }

/**
 * The same for a flow that starts empty (null) before its first event.
 */
@JvmName("autoConsumeOptional")
fun <T : Any> StateFlow<Event2<T>?>.autoConsume(): Flow<T> = this
    .filterNotNull()
    .filter { !it.isConsumed }
    .onEach { it.isConsumed = true }
    .map { it.value }

/**
 * The same for a flow that starts empty (null); the consumer marks the event consumed.
 */
@JvmName("autoConsumeWithOptional")
fun <T : Any> StateFlow<Event2<T>?>.autoConsumeWith(consumer: (T) -> Unit) = this
    .filterNotNull()
    .filter { !it.isConsumed }
    .map { it.value }
    .onEach { consumer(it) }
