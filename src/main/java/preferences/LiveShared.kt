package preferences

import android.content.SharedPreferences
import kotlin.reflect.KProperty

/**
 * Base of a class whose properties are stored in [sharedPreferences] through the delegates in
 * this package ([booleanPref], [intPref], [longPref], [stringPref], [nullableStringPref]).
 */
open class LiveShared(val sharedPreferences: SharedPreferences) {
    private val keysByProperty = mutableMapOf<String, String>()

    internal fun registerKey(property: KProperty<*>, key: String) {
        keysByProperty[property.name] = key
    }

    /** The preference key behind a delegated property of this object. */
    fun keyOf(property: KProperty<*>): String =
        checkNotNull(keysByProperty[property.name]) { "${property.name} is not a preference" }
}
