/*
 * Process-wide event bus over one PublishSubject: observers receive only events posted after they
 * subscribe whose type matches the requested class.
 */
package app.analytics3

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

object RxBus {
    private val subject: Subject<Any> = PublishSubject.create()

    fun <T> observe(eventType: Class<T>): Observable<T> {
        return subject.ofType(eventType)
    }

    fun post(event: Any) {
        subject.onNext(event)
    }
}
