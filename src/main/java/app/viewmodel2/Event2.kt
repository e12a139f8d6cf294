package app.viewmodel2

/**
 * Wrap data with a consumable event, Once an event has been consumed,
 * it won't be reconsumed.
 */
class Event2<out T : Any>(
    val value: T,
    isConsumed: Boolean = false
) {
    var isConsumed: Boolean = isConsumed

    private fun consume(): Event2<T> {
        isConsumed = true
        return this
    }

    /**
     * Marks this same instance consumed only when unconsumed and equal to the argument; always
     * returns this.
     */
    /** Same as [consumeIf]: marks this event consumed when it holds [consumingEvent]. */
    fun consume(consumingEvent: @UnsafeVariance T): Event2<T> = consumeIf(consumingEvent)

    fun consumeIf(consumingEvent: @UnsafeVariance T): Event2<T> {
        return if (!isConsumed && value == consumingEvent) consume() else this
    }

    /**
     * Includes the mutable isConsumed, so equality and hash change after consumption.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Event2<*>) return false

        if (value != other.value) return false
        if (isConsumed != other.isConsumed) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + isConsumed.hashCode()
        return result
    }

    override fun toString(): String {
        return "Event(value=$value, isConsumed=$isConsumed)"
    }

    companion object {
        fun <T : Any> of(value: T) = Event2(value = value, isConsumed = false)
    }
}
