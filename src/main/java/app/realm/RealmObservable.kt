/*
 * Runs a Realm-backed Observable on the given dispatcher, opening the default Realm, forwarding
 * each item downstream and closing the Realm when collection ends.
 */
package app.realm

import io.reactivex.Observable
import io.realm.Realm
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.rxObservable

fun <T : Any> realmObservable(dispatcher: CoroutineDispatcher, producerBlock: suspend (Realm) -> Observable<T>
): Observable<T> = rxObservable(dispatcher) {
    val realm = Realm.getDefaultInstance()

    try {
        val results = producerBlock(realm)
        // Suspends here until the source completes or fails, or the subscriber cancels, which
        // keeps the Realm open while items flow.
        results.asFlow().collect {
            send(it)
        }
    } finally {
        // The realm is closed on the dispatcher once the producer block exits.
        realm.close()
    }
}
