package app.analytics.event

/**
 * An event or screen that carries parameters. Implementations give them either as params or by
 * overriding toParams; the loggers read toParams. Not sealed: the events in the analytics package
 * implement it too.
 */
interface TrackingEvent {
    val params: Map<String, Any>
        get() = emptyMap()

    fun toParams(): Map<String, Any> = params
}
