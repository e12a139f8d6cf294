/*
 * Builds typed property delegates that store a LiveShared object's values in its SharedPreferences
 * under a fixed key, with a PreferenceAdapter doing the type conversion. When a delegated property
 * is declared, provideDelegate records the property's key on the owner so that keyOf can find it.
 * Reads ask the adapter for the stored value or the default. Writes go through one editor that is
 * then applied.
 */
package preferences

import prefs.PreferenceAdapter
import prefs.PreferenceAdapters
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A [LiveShared] property stored under [key]; reads give [defaultValue] while nothing is stored.
 * Writes are applied asynchronously.
 */
class PreferenceProperty<T>(
    private val adapter: PreferenceAdapter<T>,
    private val defaultValue: T,
    private val key: String,
) : ReadWriteProperty<LiveShared, T> {

    operator fun provideDelegate(thisRef: LiveShared, property: KProperty<*>): PreferenceProperty<T> {
        thisRef.registerKey(property, key)
        return this
    }

    override fun getValue(thisRef: LiveShared, property: KProperty<*>): T =
        adapter.get(thisRef.sharedPreferences, key, defaultValue)

    override fun setValue(thisRef: LiveShared, property: KProperty<*>, value: T) {
        val editor = thisRef.sharedPreferences.edit()
        adapter.put(editor, key, value)
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after setValue already sees the new value.
        editor.apply()
    }
}

fun booleanPref(default: Boolean, key: String) =
    PreferenceProperty(PreferenceAdapters.booleanAdapter, default, key)

fun intPref(default: Int, key: String) = PreferenceProperty(PreferenceAdapters.intAdapter, default, key)

fun longPref(default: Long, key: String) = PreferenceProperty(PreferenceAdapters.longAdapter, default, key)

/** A stored null (removed key) reads as [default]. */
@Suppress("UNCHECKED_CAST")
fun stringPref(default: String, key: String) =
    PreferenceProperty(PreferenceAdapters.stringAdapter as PreferenceAdapter<String>, default, key)

fun nullableStringPref(default: String? = null, key: String) =
    PreferenceProperty(PreferenceAdapters.stringAdapter, default, key)
