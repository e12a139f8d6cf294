/*
 * Lets a Boolean property be declared with "by" while its value lives in a LiveShared owner's
 * preferences, delegating to a booleanPref built once from the key and default.
 */
package preference

import preferences.LiveShared
import preferences.booleanPref
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A Boolean stored under [key] in [owner]'s preferences, [defaultValue] while unset.
 */
class SharedPreferenceDelegate(
    private val owner: LiveShared,
    defaultValue: Boolean,
    key: String,
) : ReadWriteProperty<Any?, Boolean> {
    private val property = booleanPref(defaultValue, key)

    /**
     * owner, not thisRef, is the receiver passed on, so the value is read from owner's preferences
     * whichever object declares the property.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
        this.property.getValue(owner, property)

    /**
     * Writes go to owner's preferences through the same booleanPref, under the same key.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) =
        this.property.setValue(owner, property, value)
}
