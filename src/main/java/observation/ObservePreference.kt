package observation

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import preferences.LiveShared
import kotlin.reflect.KProperty0

/**
 * The value of a preference [property] of this object: the current value once observed, then the
 * new value after each change of its key. The change listener is registered only while observed.
 */
fun <T> LiveShared.observePreference(property: KProperty0<T>): LiveData<T> {
    val key = keyOf(property)
    return object : LiveData<T>() {
        private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
            if (changedKey == key) postValue(property.get())
        }

        override fun onActive() {
            value = property.get()
            sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
        }

        override fun onInactive() {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }
}
