/*
 * Error callback that discards any Throwable given to it and returns Unit.
 */
package jp.co.jalvozo.cyvezo.feature.volume

internal object DetailErrorIgnorer : (Throwable) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") e: Throwable) = Unit
}
