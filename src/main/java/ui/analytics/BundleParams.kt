/*
 * Adds one analytics parameter to a bundle builder. Strings are cut to 100 characters, Int is
 * widened to Long, and any other type only logs a warning.
 */
package ui.analytics

import app.args.BundleBuilder
import app.logging.Logger2

fun BundleBuilder.putParameter(
    key: String,
    value: Any,
) {
    when (value) {
        is String -> putString(key, value.take(100))
        is Long -> putLong(key, value)
        is Int -> putLong(key, value.toLong())
        else -> Logger2.warn("Analytics custom parameter '$key' is dropped due to unsupported type")
    }
}
