/*
 * Turns a preference property into an Observable that, on each subscription, emits the property's
 * current value, then re-reads and emits it whenever SharedPreferences reports a change to that
 * property's key, until disposed.
 */
package app.prefs.rx

import android.content.SharedPreferences
import app.prefs.PreferenceHolder
import io.reactivex.Observable
import kotlin.reflect.KProperty0

fun <T: PreferenceHolder, R> T.observe(property: KProperty0<R>): Observable<R> {
    val key = getKoreferencePropertyKey(property)
    return Observable.create { emitter ->
        val initialValue = property.get()
        val changeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
            if (changedKey == key) {
                val latest = property.get()
                emitter.onNext(latest)
            }
        }
        emitter.onNext(initialValue)
        sharedPreferences.registerOnSharedPreferenceChangeListener(changeListener)
        // Disposal unregisters the listener, which ends emissions.
        emitter.setCancellable {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(changeListener)
        }
    }
}
