package stream

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * A stream of one-off UI events (row taps of EpisodeListAdapter): pushed with onNext, observed with
 * subscribe.
 */
typealias EventSubject<T> = Subject<T>

/**
 * Makes an EventSubject that hands each event only to the observers subscribed at that moment.
 */
object PublishEventSubject {
    fun <T> create(): EventSubject<T> = PublishSubject.create()
}
