/*
 * Error callback that drops every Throwable, so a failed load-more subscription changes nothing.
 */
package jp.co.jalvozo.cyvezo.feature.volume

internal object LoadMoreErrorIgnorer : (Throwable) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") e: Throwable) = Unit
}
