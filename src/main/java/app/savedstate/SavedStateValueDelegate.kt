/*
 * Read-write delegate that keeps a ViewModel property in SavedStateHandle under its name, passing
 * values through a ValueAdapter: serialize on set, deserialize on get.
 */
package app.savedstate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import savedstate.delegates.ValueAdapter
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class SavedStateValueDelegate<TValue, TState>(
    private val savedStateHandle: SavedStateHandle,
    private val adapter: ValueAdapter<TValue, TState>,
) : ReadWriteProperty<ViewModel, TValue> {

    override fun getValue(thisRef: ViewModel, property: KProperty<*>): TValue {
        val state: TState? = savedStateHandle[property.name]
        // Before anything is saved the lookup returns null and the unchecked cast lets it through,
        // so deserialize must handle null.
        @Suppress("UNCHECKED_CAST")
        return adapter.deserialize(state as TState)
    }

    override fun setValue(thisRef: ViewModel, property: KProperty<*>, value: TValue) {
        val state: TState? = adapter.serialize(value)
        savedStateHandle[property.name] = state
    }
}
