/*
 * Error callback that drops every Throwable from the purchase stream subscription.
 */
package jp.co.jalvozo.cyvezo.feature.volume

internal object VolumeListErrorIgnorer : (Throwable) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") e: Throwable) = Unit
}
