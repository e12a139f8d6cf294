/*
 * Two-way conversion between a property value and its saved-state form.
 */
package savedstate.delegates

interface ValueAdapter<TValue, TState> {
    fun deserialize(state: TState): TValue
    fun serialize(value: TValue): TState
}
