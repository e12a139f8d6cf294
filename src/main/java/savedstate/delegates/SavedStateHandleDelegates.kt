package savedstate.delegates

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.savedstate.LiveDataStateDelegate
import app.savedstate.SavedStateDelegate
import app.savedstate.SavedStateValueDelegate
import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property delegate that provides [MutableLiveData] persisted into a [SavedStateHandle] for a [ViewModel].
 */
fun <T> SavedStateHandle.savedStateLiveData(): ReadOnlyProperty<ViewModel, MutableLiveData<T>> =
    LiveDataStateDelegate(this)

/**
 * Convenience function to get a delegate for your [ViewModel] instances that
 * you can use to persist the property to [SavedStateHandle], converted via [adapter].
 */
fun <TValue, TState> SavedStateHandle.savedStateAdapterDelegate(
    adapter: ValueAdapter<TValue, TState>,
    defaultValue: TValue
): PropertyDelegateProvider<ViewModel, ReadWriteProperty<ViewModel, TValue>> =
    PropertyDelegateProvider { instance, property ->
        savedStateAdapterInitialize(adapter, defaultValue, instance, property)
    }

/**
 * Convenience function to get a delegate for your [ViewModel] instances that
 * you can use to persist the property to [SavedStateHandle].
 */
fun <T> SavedStateHandle.savedStateDelegate(
    defaultValue: T
): PropertyDelegateProvider<ViewModel, ReadWriteProperty<ViewModel, T>> =
    PropertyDelegateProvider { instance, property ->
        savedStateInitialize(defaultValue, instance, property)
    }

/**
 * This delegate never writes a default itself; savedStateInitialize seeds the key before returning
 * it.
 */
fun <T> SavedStateHandle.savedStateValueDelegate(): ReadWriteProperty<ViewModel, T> =
    SavedStateDelegate(this)

/**
 * The same delegate, for callers that pass the handle as an argument.
 */
@JvmName("savedStateValueDelegateOf")
fun <T> savedStateValueDelegate(savedStateHandle: SavedStateHandle): ReadWriteProperty<ViewModel, T> =
    savedStateHandle.savedStateValueDelegate()

/**
 * Gets the delegate that:
 * * Serializes/deserializes the value to [SavedStateHandle]
 * * **Will not** set an initial value for the property.
 */
fun <TValue, TState> SavedStateHandle.savedStateAdapterValueDelegate(
    adapter: ValueAdapter<TValue, TState>
): ReadWriteProperty<ViewModel, TValue> =
    SavedStateValueDelegate(this, adapter)

/**
 * Runs once per property when the delegate is created. The key is the property name, so renaming
 * the property orphans its saved value.
 */
private fun <T> SavedStateHandle.savedStateInitialize(
    defaultValue: T,
    @Suppress("UNUSED_PARAMETER") instance: ViewModel,
    property: KProperty<*>
): ReadWriteProperty<ViewModel, T> {
    // Seeds the key only when it is absent, so a value restored into the handle takes precedence
    // over defaultValue.
    if (!contains(property.name)) {
        set(property.name, defaultValue)
    }

    // The returned delegate does not take the key from here. It only works because the handle
    // entry was seeded above under property.name.
    return savedStateValueDelegate()
}

/**
 * The default is stored in serialized form, the same form the adapter delegate later deserializes.
 */
private fun <TValue, TState> SavedStateHandle.savedStateAdapterInitialize(
    adapter: ValueAdapter<TValue, TState>,
    defaultValue: TValue,
    @Suppress("UNUSED_PARAMETER") instance: ViewModel,
    property: KProperty<*>
): ReadWriteProperty<ViewModel, TValue> {
    // The key is checked without deserializing, so any stored entry under this name counts as
    // present.
    if (!contains(property.name)) {
        set(property.name, adapter.serialize(defaultValue))
    }

    return savedStateAdapterValueDelegate(adapter)
}
