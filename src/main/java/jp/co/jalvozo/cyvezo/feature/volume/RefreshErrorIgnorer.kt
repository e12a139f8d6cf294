/*
 * Error callback that accepts any Throwable and does nothing with it.
 */
package jp.co.jalvozo.cyvezo.feature.volume

internal object RefreshErrorIgnorer : (Throwable) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") e: Throwable) = Unit
}
