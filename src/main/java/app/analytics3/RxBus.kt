package app.analytics3

import gk.b_2
import gk.d_2
import io.reactivex.r

object RxBus {
    private val subject: d_2<Any> = b_2.e()

    /**
     * Only posted events that are instances of eventType are delivered.
     */
    fun <T> observe(eventType: Class<T>): r<T> {
        return subject.ofType(eventType)
    }

    fun post(event: Any) {
        subject.onNext(event)
    }
}
