/*
 * Property delegate that gives a ViewModel a MutableLiveData stored in SavedStateHandle under the
 * property's name.
 */
package app.savedstate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class LiveDataStateDelegate<T>(
    private val savedStateHandle: SavedStateHandle,
) : ReadOnlyProperty<ViewModel, MutableLiveData<T>> {
    override fun getValue(thisRef: ViewModel, property: KProperty<*>): MutableLiveData<T> {
        // Renaming the property changes the key, so values saved under the old name are no longer
        // read.
        val name = property.name
        return savedStateHandle.getLiveData(name)
    }
}
