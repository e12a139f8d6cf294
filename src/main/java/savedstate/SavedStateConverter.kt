package savedstate

/**
 * Converts a value to the form kept in a SavedStateHandle and back. Either side may be null:
 * nothing saved, or a saved form that no longer converts.
 */
interface SavedStateConverter<TValue, TState> {
    fun deserialize(state: TState?): TValue?
    fun serialize(value: TValue?): TState?
}
