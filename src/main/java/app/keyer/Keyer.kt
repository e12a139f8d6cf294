package app.keyer

import request.Options

/**
 * As a fun interface, a lambda taking data and options can serve as a keyer.
 */
fun interface Keyer<T : Any> {
    /**
     * @return a unique cache key for [data] or null.
     * */
    fun key(data: T, options: Options): String?
}
