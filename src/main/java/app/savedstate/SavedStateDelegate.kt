package app.savedstate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Stores a property in SavedStateHandle under its property name as it is, with no conversion.
 * It sets no initial value: reading a name that was never saved gives what the handle holds (null).
 */
internal class SavedStateDelegate<T>(
    private val savedStateHandle: SavedStateHandle,
) : ReadWriteProperty<ViewModel, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: ViewModel, property: KProperty<*>): T =
        savedStateHandle.get<T>(property.name) as T

    override fun setValue(thisRef: ViewModel, property: KProperty<*>, value: T) {
        savedStateHandle[property.name] = value
    }
}
