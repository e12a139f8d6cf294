package shared

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Activity-scoped model through which the series detail screens tell each other about events
 * such as a finished purchase.
 */
class SharedSeriesDetailViewModel : ViewModel() {

    private val events = Channel<SeriesDetailEvent>(Channel.BUFFERED)

    fun events(): ReceiveChannel<SeriesDetailEvent> = events

    fun send(event: SeriesDetailEvent) {
        events.trySend(event)
    }
}
