/*
 * Error callback that ignores every Throwable from the read-volumes stream subscription.
 */
package jp.co.jalvozo.cyvezo.feature.volume

internal object ReadVolumesErrorIgnorer : (Throwable) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") e: Throwable) = Unit
}
